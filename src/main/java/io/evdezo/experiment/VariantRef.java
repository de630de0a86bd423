/*
 * Identifies a chosen variant by priority and index, and carries its name along. equals compares
 * only priority and index. compare puts null after non-null, and otherwise returns 0 for equal
 * refs and 1 for any other pair.
 */
package io.evdezo.experiment;

public class VariantRef {
    private int variantIndex = -1;
    private int priority = -1;
    private String variantName;
    public VariantRef(int priority, int index, String variantName) {
        this.variantIndex = index;
        this.priority = priority;
        this.variantName = variantName;
    }

    public static int compare(VariantRef ref1, VariantRef ref2) {
        if (ref1 == null) {
            if (ref2 == null) {
                return 0;
            } else {
                return 1;
            }
        } else {
            if (ref2 == null) {
                return -1;
            } else {
                return ref1.equals(ref2) ? 0 : 1;
            }
        }
    }

    public String getVariantName() {
        return variantName;
    }

    public String getVariantId(boolean isIndexKey) {
        if (isIndexKey) {
            // The field order depends on the flag: index 2 with priority -1 gives 2_-1 when
            // isIndexKey is true and -1_2 otherwise.
            return variantIndex+"_"+priority;
        } else {
            return priority+"_"+variantIndex;
        }
    }

    public int getVariantIndex() {
        return variantIndex;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        VariantRef other = (VariantRef) o;
        return getPriority() == other.getPriority() && getVariantIndex() == other.getVariantIndex();
    }
}
