/*
 * Holds one decoded plan response that Gson fills from JSON: activated modules, modules, packages,
 * upgrade packages, the user, a currency code, a nested price table and two untyped lists. Getters
 * hand out the stored collections themselves, and joinActivatedModuleIds flattens the activated
 * modules into one colon-separated id string. Equality and hashing run over all nine fields in
 * declaration order.
 */
package drarorex.library.MyPlan;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PlanData {
    @SerializedName("activated_modules")
    private List<ActivatedModule> activatedModules;

    @SerializedName("modules")
    private ArrayList<Module> modules;
    @SerializedName("states")
    private List<Object> states;
    @SerializedName("emi_options")
    private List<Object> emiOptions;
    @SerializedName("upgrade_packages")
    private List<UpgradePackage> upgradePackages;
    @SerializedName("user")
    private MyPlanUser user;
    @SerializedName("currency_code")
    private String currencyCode;
    @SerializedName("packages")
    private List<Package> packages;
    /**
     * Two-level lookup: an outer string key gives an inner map from a string key to a ModulePrice.
     */
    @SerializedName("price_table")
    private HashMap<String, HashMap<String, ModulePrice>> priceTable;


    public final ArrayList<Module> getModules() { return this.modules; }

    public final List<UpgradePackage> getUpgradePackages() {
        return upgradePackages;
    }

    public final String getCurrencyCode() { return this.currencyCode; }

    /**
     * Returns the stored list itself, not a copy, so edits through it change equals and hashCode.
     */
    public final List<Package> getPackages() {
        return this.packages;
    }

    public final HashMap<String, HashMap<String, ModulePrice>> getPriceTable() { return this.priceTable; }

    // Ids of the activated modules joined with ":", no prefix, postfix or limit.
    public final String joinActivatedModuleIds() {
        // Calls Kotlin's joinToString with separator :, empty prefix and postfix, limit -1 (no
        // limit, so the ... truncation text never appears), and a transform that takes each
        // module's id. Ids a and b give a:b, a single id gives just that id, and an empty list
        // gives an empty string.
        return CollectionsKt.joinToString(activatedModules, ":", "", "", -1, "...", new Function1<ActivatedModule,String>() {
            @Override
            public String invoke(ActivatedModule it) {
                // A null element in activatedModules throws here rather than being skipped.
                Intrinsics.checkParameterIsNotNull(it, "it");
                return it.getModuleId();
            }
        });
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlanData) {
                PlanData planData = (PlanData) obj;
                // Fields are compared in declaration order and the first mismatch returns false;
                // areEqual treats two nulls as equal.
                if (Intrinsics.areEqual(activatedModules, planData.activatedModules)) {
                    if (Intrinsics.areEqual(modules, planData.modules)) {
                        if (Intrinsics.areEqual(states, planData.states)) {
                            if (Intrinsics.areEqual(emiOptions, planData.emiOptions)) {
                                if (Intrinsics.areEqual(upgradePackages, planData.upgradePackages)) {
                                    if (Intrinsics.areEqual(user, planData.user)) {
                                        if (Intrinsics.areEqual(currencyCode, planData.currencyCode)) {
                                            if (Intrinsics.areEqual(packages, planData.packages)) {
                                                if (Intrinsics.areEqual(priceTable, planData.priceTable)) {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // A null field adds 0, while an empty list adds 1 by the List.hashCode contract, so null
        // and empty lists differ in both hash and equality; data with every field null hashes to
        // 0.
        int instance = (activatedModules != null ? activatedModules.hashCode() : 0) * 31;
        instance = (instance + (modules != null ? modules.hashCode() : 0)) * 31;
        instance = (instance + (states != null ? states.hashCode() : 0)) * 31;
        instance = (instance + (emiOptions != null ? emiOptions.hashCode() : 0)) * 31;
        instance = (instance + (upgradePackages != null ? upgradePackages.hashCode() : 0)) * 31;
        instance = (instance + (user != null ? user.hashCode() : 0)) * 31;
        instance = (instance + (currencyCode != null ? currencyCode.hashCode() : 0)) * 31;
        instance = (instance + (packages != null ? packages.hashCode() : 0)) * 31;
        instance = (instance + (priceTable != null ? priceTable.hashCode() : 0));
        return instance;
    }

    public final String toString() {
        return "Data(activatedModules=" + activatedModules + ", modules=" + modules + ", states=" + states + ", emiOptions=" + emiOptions + ", upgradePackages=" + upgradePackages + ", user=" + user + ", currencyCode=" + currencyCode + ", packages=" + packages + ", priceTable=" + priceTable + ')';
    }
}
