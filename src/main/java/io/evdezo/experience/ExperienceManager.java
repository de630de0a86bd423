/*
 * Turns a dashboard response into JSON lookup maps of experiences, configs and events, and works
 * out which variant the user gets for each stored experience. The static parsers build plain JSON
 * indexes and touch no instance state. The singleton's instance methods load ExperimentConfig
 * objects lazily from ExperiencePrefs into the configs cache. refresh compares each saved variant
 * with the newly computed one, reports differences to TrackerManager and writes the new set back.
 * Event throttling reads bucket arrays from the same prefs into rateLimiters, and clearCache
 * empties both caches so the next lookups reread prefs.
 */
package io.evdezo.experience;

import android.content.Context;
import android.text.TextUtils;

import io.evdezo.checksum.BucketChecker;
import io.evdezo.experiment.ExperimentConfig;
import io.evdezo.experiment.VariantRef;
import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.EvdezoCore;
import io.evdezo.pebbletracesdk.attributes.AttributeManager;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.tracker.TrackerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

public class ExperienceManager {
  /**
   * Created eagerly with the class; every caller shares this instance and its two caches.
   */
  private static final ExperienceManager instance = new ExperienceManager();
  /**
   * ExperimentConfig objects keyed by experience name, filled on the first getExperience lookup. A
   * name with no stored JSON gets no entry, so prefs are read again on each later lookup.
   */
  private HashMap<String, ExperimentConfig> configs = new HashMap<>();
  /**
   * BucketChecker per event name. A name with no stored buckets maps to null, and containsKey is
   * still true for it, so prefs are not reread for that name until clearCache.
   */
  private HashMap<String, BucketChecker> rateLimiters = new HashMap<>();

  private ExperienceManager() {

  }

  public static ExperienceManager getInstance() {
    return instance;
  }

  /**
   * Indexes response.key_data_pairs by config id into several maps: id to metadata (data_type,
   * data_source), the pair's key field to id, and id to full pair for visual sources. It also
   * copies the deletion flags. If key_data_pairs is missing, dataPairs.keys() throws a
   * NullPointerException inside the try. That exception is logged, and the empty object is
   * returned, because data is only filled after the loop.
   */
  static EvdezoJsonObject parseDataPairs(EvdezoJsonObject response) {
    EvdezoJsonObject data = new EvdezoJsonObject();
    if (response != null) {
      try {
        EvdezoJsonObject dataPairs = response.optJsonObject("key_data_pairs");
        EvdezoJsonObject configIdMetadataMap = new EvdezoJsonObject();
        EvdezoJsonObject configNameIdMap = new EvdezoJsonObject();
        EvdezoJsonObject visualConfigMap = new EvdezoJsonObject();
        ArrayList<String> dataPairKeys = new ArrayList<>(dataPairs.keys());
        for(int i=0; i<dataPairKeys.size(); i++) {
          String key = dataPairKeys.get(i);
          EvdezoJsonObject dataPair = dataPairs.optJsonObject(key);
          if (dataPair != null) {
            EvdezoJsonObject metadata = new EvdezoJsonObject();
            String dataType = dataPair.optString("data_type");
            String dataSource = dataPair.optString("data_source");
            metadata.put("data_type", dataType);
            metadata.put("data_source", dataSource);
            configIdMetadataMap.put(key, metadata);
            // Reverse lookup: the pair's own key field maps back to the id it is stored under in
            // dataPairs.
            configNameIdMap.put(dataPair.optString("key"), key);

            //check and cache all visual configs
            if("visual".equalsIgnoreCase(dataSource)){
              visualConfigMap.put(key, dataPair);
            }
          }
        }

        // A missing deleted section is read as an empty object, so the lookups below still run and
        // nothing is thrown.
        EvdezoJsonObject deleted = response.optJsonObject("deleted");
        if (deleted == null) {
          deleted = new EvdezoJsonObject();
        }

        data.put("all", deleted.optBoolean("all"));
        data.put("configs_to_delete", deleted.optJsonArray("keys"));
        data.put("super_configs", dataPairs);
        data.put("config_id_metadata_map", configIdMetadataMap);
        data.put("config_name_id_map", configNameIdMap);
        data.put("visual_config_map", visualConfigMap);
      } catch (Exception e) {
        Logger.logThrowable(e, LogLevel.all);
      }
    }
    return data;
  }

  /**
   * Same as buildExperienceSet; the two flags choose whether experiment-type and feature-type
   * experiences are kept.
   */
  static EvdezoJsonObject getFilteredExperiences(EvdezoJsonObject dashboardResponse, boolean parseExperiencceExperiment, boolean parseExperienceFeature) {
    return buildExperienceSet(dashboardResponse, parseExperiencceExperiment, parseExperienceFeature);
  }

  /**
   * Returns an empty object unless experience_set_allocation and experiences_list are both
   * present. Output keys are written only after every experience is processed, so a JsonException
   * part way through leaves the result empty. Experiences removed by the type flags add nothing to
   * any map: no configs, no events and no ids.
   */
  private static EvdezoJsonObject buildExperienceSet(EvdezoJsonObject dashboardResponse, boolean parseExperiment, boolean parseFeature) {
    EvdezoJsonObject experienceSet = new EvdezoJsonObject();
    if (dashboardResponse != null) {
      try {
        EvdezoJsonObject experienceAllocationMap = dashboardResponse.optJsonObject("experience_set_allocation");
        if (experienceAllocationMap == null) { return experienceSet; }
        EvdezoJsonArray experiences = dashboardResponse.optJsonArray("experiences_list");
        if (experiences != null) {
          EvdezoJsonObject experiencesConfigs = new EvdezoJsonObject();
          EvdezoJsonObject experiencesJsonMap = new EvdezoJsonObject();
          EvdezoJsonArray experienceIds = new EvdezoJsonArray();
          String contextPropVersion = dashboardResponse.optString("context_prop_version");
          EvdezoJsonArray contextProps = dashboardResponse.optJsonArray("context_prop_list");

          EvdezoJsonArray sels = dashboardResponse.optJsonArray("sel");
          EvdezoJsonObject sel = new EvdezoJsonObject();
          // Every attribute name listed in "sel" gets an entry. A name with no attribute from
          // AttributeManager is stored as EvdezoJsonObject.NULL, so the key is still present.
          if (sels != null && sels.length() > 0) {
            HashMap<String, EvdezoJsonObject> selVals = AttributeManager.getInstance().getAttributes();
            for (int index = 0; index < sels.length(); index++) {
              String selKey = sels.optString(index);
              Object selValue = EvdezoJsonObject.NULL;
              EvdezoJsonObject selValObj = selVals.get(selKey);
              if(selValObj != null){
                selValue = selValObj.opt("value");
              }
              sel.put(selKey,selValue);
            }
          }

          EvdezoJsonObject eventNamesIdMap = new EvdezoJsonObject();
          EvdezoJsonObject eventsJsonMap = new EvdezoJsonObject();
          EvdezoJsonObject eventContextsMap = new EvdezoJsonObject();
          // Each LinkedHashSet map mirrors a JSON array map to check membership quickly, while the
          // arrays keep first-seen order. temp pairs with experiencesConfigs, eventToExperienceMap
          // with eventIdExperienceMap, and eventIdContextsMap with eventContextsMap.
          HashMap<String, LinkedHashSet<String>> eventIdContextsMap = new HashMap<>();
          EvdezoJsonObject eventIdExperienceMap = new EvdezoJsonObject();
          HashMap<String, LinkedHashSet<String>> eventToExperienceMap = new HashMap<>();
          HashMap<String, LinkedHashSet<String>> temp = new HashMap<>();
          for (int index = 0; index < experiences.length(); index++) {
            EvdezoJsonObject experience = experiences.optJsonObject(index);
            if (experience != null) {
              String experienceId = experience.optString("id");
              String experienceType = experience.optString("experience_type");
              // A type is skipped only when its flag is false. For example, with parseExperiment
              // false, an experience typed experiment is dropped, but one typed feature or with an
              // empty type still passes.
              if ((!parseExperiment && "experiment".equals(experienceType)) || (!parseFeature && "feature".equals(experienceType))) {
                continue;
              }
              experiencesJsonMap.put(experienceId, experience);
              experienceIds.put(experienceId);

              EvdezoJsonObject variants = experience.optJsonObject("variants");
              if (variants == null) {
                variants = new EvdezoJsonObject();
              }
              // Inverts variant configs so that each config id lists the experiences that set it
              // in any variant. Each experience is listed once per config. For example, if
              // variants A and B of e1 both set c1, the result is c1 -> [e1], not [e1, e1].
              for (String variantKey : variants.keys()) {
                EvdezoJsonObject variant = variants.optJsonObject(variantKey);
                EvdezoJsonObject variantConfigs = variant.optJsonObject("config");
                if (variantConfigs == null) { continue; }
                for (String configId : variantConfigs.keys()) {
                  LinkedHashSet<String> experiencesPerConfigSet = temp.get(configId);
                  if (experiencesPerConfigSet == null) {
                    experiencesPerConfigSet = new LinkedHashSet<>();
                  }
                  if (!experiencesPerConfigSet.contains(experienceId)) {
                    experiencesPerConfigSet.add(experienceId);
                    EvdezoJsonArray experiencesPerConfig = experiencesConfigs.optJsonArray(configId);
                    if (experiencesPerConfig == null) {
                      experiencesPerConfig = new EvdezoJsonArray();
                    }
                    experiencesPerConfig.put(experienceId);
                    experiencesConfigs.put(configId, experiencesPerConfig);
                  }
                  temp.put(configId, experiencesPerConfigSet);
                }
              }

              EvdezoJsonArray events = experience.optJsonArray("events");
              if (events != null) {
                for (int j = 0; j < events.length(); j++) {
                  EvdezoJsonObject event = events.optJsonObject(j);
                  if (event != null) {
                    String vendor = event.optString("vendor");
                    String eventId = event.optString("id");
                    String eventName = event.optString("name");
                    // The key joins name and vendor with an underscore. For example, name purchase
                    // and vendor web give purchase_web.
                    eventNamesIdMap.put(String.format("%s_%s", eventName, vendor), eventId);
                    EvdezoJsonObject eventsJson = new EvdezoJsonObject();
                    eventsJson.put("name", eventName);
                    eventsJson.put("id", eventId);
                    eventsJson.put("vendor", vendor);

                    // The first definition of an event id is kept; later experiences that share
                    // the id do not replace its JSON.
                    if (!eventsJsonMap.has(eventId)) {
                      eventsJsonMap.put(eventId, eventsJson);
                    }

                    LinkedHashSet<String> eventExperiences = eventToExperienceMap.get(eventId);
                    if (eventExperiences == null) {
                      eventExperiences = new LinkedHashSet<>();
                    }
                    if (!eventExperiences.contains(experienceId)) {
                      eventExperiences.add(experienceId);
                      EvdezoJsonArray experiencesPerEvent = eventIdExperienceMap.optJsonArray(eventId);
                      if (experiencesPerEvent == null) {
                        experiencesPerEvent = new EvdezoJsonArray();
                      }
                      experiencesPerEvent.put(experienceId);
                      eventIdExperienceMap.put(eventId, experiencesPerEvent);
                    }
                    eventToExperienceMap.put(eventId, eventExperiences);

                    // Each contextual event is stored in eventsJsonMap under its context_id and
                    // listed under its parent event. It is also linked to the current experience
                    // in the same way as a top-level event.
                    EvdezoJsonArray contextEvents = event.optJsonArray("contextual_events");
                    if (contextEvents != null) {
                      for (int k = 0; k < contextEvents.length(); k++) {
                        EvdezoJsonObject contextEvent = contextEvents.optJsonObject(k);
                        String id = contextEvent.optString("context_id");
                        String aggKey;
                        // An explicit JSON null keeps aggKey as null rather than the result of
                        // optString, so the stored entry records that no key was given. conditions
                        // below is handled the same way.
                        if (contextEvent.isNull("event_data_aggregation_key")) {
                          aggKey = null;
                        } else {
                          aggKey = contextEvent.optString("event_data_aggregation_key");
                        }
                        EvdezoJsonObject conditions = null;
                        if (!contextEvent.isNull("conditions")) {
                          conditions = contextEvent.optJsonObject("conditions");
                        }
                        boolean blockNullAggKey = contextEvent.optBoolean("block_null_agg_key");
                        EvdezoJsonObject contextJson = new EvdezoJsonObject();
                        contextJson.put("id", id);
                        contextJson.put("event_data_aggregation_key", aggKey);
                        contextJson.put("conditions", conditions);
                        contextJson.put("block_null_agg_key", blockNullAggKey);
                        // Context ids share a namespace with event ids. If an event or an earlier
                        // context already used this id, this entry is not stored.
                        if (!eventsJsonMap.has(id)) {
                          eventsJsonMap.put(id, contextJson);
                        }

                        LinkedHashSet<String> contextsPerEventSet = eventIdContextsMap.get(eventId);
                        if (contextsPerEventSet == null) {
                          contextsPerEventSet = new LinkedHashSet<>();
                        }
                        if (!contextsPerEventSet.contains(id)) {
                          contextsPerEventSet.add(id);
                          EvdezoJsonArray contextsPerEvent = eventContextsMap.optJsonArray(eventId);
                          if (contextsPerEvent == null) {
                            contextsPerEvent = new EvdezoJsonArray();
                          }
                          contextsPerEvent.put(id);
                          eventContextsMap.put(eventId, contextsPerEvent);
                        }
                        eventIdContextsMap.put(eventId, contextsPerEventSet);

                        LinkedHashSet<String> experiencesPerEventSet = eventToExperienceMap.get(id);
                        if (experiencesPerEventSet == null) {
                          experiencesPerEventSet = new LinkedHashSet<>();
                        }
                        if (!experiencesPerEventSet.contains(experienceId)) {
                          experiencesPerEventSet.add(experienceId);
                          EvdezoJsonArray experiencesPerEvent = eventIdExperienceMap.optJsonArray(id);
                          if (experiencesPerEvent == null) {
                            experiencesPerEvent = new EvdezoJsonArray();
                          }
                          experiencesPerEvent.put(experienceId);
                          eventIdExperienceMap.put(id, experiencesPerEvent);
                        }
                        eventToExperienceMap.put(id, experiencesPerEventSet);
                      }
                    }
                  }
                }
              }
              experience.optJsonArray("segments");
            }
          }

          experienceSet.put("eventname_id_map", eventNamesIdMap);
          experienceSet.put("eventid_json_map", eventsJsonMap);
          experienceSet.put("eventid_contextids_map", eventContextsMap);
          experienceSet.put("eventid_experienceids_map", eventIdExperienceMap);
          experienceSet.put("context_prop_version", contextPropVersion);
          experienceSet.put("context_prop_list", contextProps);
          experienceSet.put("sel", sel);
          experienceSet.put("experience_set_allocation", experienceAllocationMap);
          experienceSet.put("experiences_configs", experiencesConfigs);
          experienceSet.put("experiences", experiencesJsonMap);
          experienceSet.put("experience_ids", experienceIds);
        }
      } catch (JsonException e) {
        Logger.logThrowable(e, LogLevel.all);
      }
    }
    return experienceSet;
  }

  /**
   * Returns the cached config, or builds one from the JSON that ExperiencePrefs holds for name in
   * the given configContext. The cache is keyed by name alone, so an entry loaded under one
   * ConfigContext is returned for every context. The result is null when prefs hold nothing for
   * the name.
   */
  ExperimentConfig getExperience(Context context, String name, ConfigContext configContext) {
    if (!configs.containsKey(name)) {
      EvdezoJsonObject configObject = ExperiencePrefs.readJsonObject(context, name, configContext);
      if (configObject != null) {
        configs.put(name, new ExperimentConfig(configObject, configContext));
      }
    }
    return configs.get(name);
  }

  /**
   * Adds one entry for each listed experience that has a config, is live or runs on a test device,
   * and resolves to a variant. Returns null when context or the list is null, and also for an
   * empty list, because the object is created only when the first id is reached. Once one id is
   * seen, the object is returned even if no entries were added.
   */
  synchronized EvdezoJsonObject collectExperiences(Context context, EvdezoJsonArray experienceIds, String userId, double bucket, boolean isBot) {
    EvdezoJsonObject experienceVarientObjectMap = null;
    if (context != null && experienceIds != null) {
      for (int index=0; index<experienceIds.length(); index++) {
        String experienceId = experienceIds.optString(index);
        if (experienceVarientObjectMap == null) {
          experienceVarientObjectMap = new EvdezoJsonObject();
        }
        addExperienceValue(context, userId, experienceId, experienceVarientObjectMap, ConfigContext.EXPERIENCE, bucket, isBot);
      }
    }
    return experienceVarientObjectMap;
  }

  private void addExperienceValue(Context context, String userId, String experienceId, EvdezoJsonObject experienceDataObject, ConfigContext configContext, double bucket, boolean isBot) {
    // Empty ids are skipped here, and the empty object the caller already created still stands.
    if (TextUtils.isEmpty(experienceId)) { return; }
    ExperimentConfig experimentConfig = getExperience(context, experienceId, configContext);
    // On a test device, experiences that are not live are still included.
    if (experimentConfig != null && (EvdezoCore.getInstance().isTestDevice() || experimentConfig.isLive())) {
      VariantRef variant = experimentConfig.getVariant(context);
      if (variant == null) { return; }
      try {
        String varientId = variant.getVariantId(false);
        EvdezoJsonObject experienceDataObj = new EvdezoJsonObject();
        experienceDataObj.put("e", experienceId);
        experienceDataObj.put("v", varientId);
        experienceDataObj.put("cv", bucket);

        // uce is 1 only for a bot whose experience is not yet marked as assigned to userId. Every
        // non-bot call gets 0. For example, isBot true with no assignment gives 1, and isBot true
        // with an assignment gives 0.
        experienceDataObj.put("uce", isBot ? (!ExperiencePrefs.isExperienceAssigned(context, configContext, userId, experienceId) ? 1 : 0) : 0);
        // The key concatenates the two ids, for example e12 and v3 give e12v3, so each
        // experience-variant pair gets its own entry.
        experienceDataObject.put(experienceId + varientId, experienceDataObj);
      } catch (JsonException ignored) { }
    }
  }

  /**
   * Maps each stored experience's config name to its current variant id, skipping experiences that
   * lack a config or a variant. Unlike addExperienceValue, it does not check isLive or the test
   * device.
   */
  HashMap<String, String> getExperienceVersions(Context context) {
    HashMap<String, String> map = new HashMap<>();
    if (context != null ) {
      EvdezoJsonArray experienceIds = ExperiencePrefs.getExperienceIds(context, ConfigContext.EXPERIENCE);
      if (experienceIds != null) {
        for (int index=0; index<experienceIds.length(); index++) {
          String experienceId = experienceIds.optString(index);
          ExperimentConfig experimentConfig = getExperience(context, experienceId, ConfigContext.EXPERIENCE);
          if (experimentConfig != null) {
            VariantRef variant = experimentConfig.getVariant(context);
            if (variant != null) {
              map.put(experimentConfig.getName(), variant.getVariantId(false));
            }
          }
        }
      }
    }
    return map;
  }

  /**
   * True only when buckets are stored for eventName and the bucket reported by EvdezoCore falls
   * inside them. The checker is built once from the stored array with 10000L and then reused until
   * clearCache.
   */
  public boolean isThrottled(Context context, String eventName) {
    if (!rateLimiters.containsKey(eventName)) {
      EvdezoJsonArray buckets = ExperiencePrefs.readJsonArray(context, eventName, ConfigContext.EXPERIENCE);
      BucketChecker bucketChecker = buckets != null ? new BucketChecker(buckets, 10000L) : null;
      rateLimiters.put(eventName, bucketChecker);
    }
    BucketChecker rateLimiter = rateLimiters.get(eventName);
    return rateLimiter != null && rateLimiter.isInBucket(EvdezoCore.getInstance().getBucket(null));
  }

  /**
   * Both caches are dropped, so the next getExperience and isThrottled calls rebuild their entries
   * from ExperiencePrefs.
   */
  void clearCache() {
    configs.clear();
    rateLimiters.clear();
  }

  /**
   * Recomputes the variant for every stored experience and reports each one that differs from the
   * saved variant. It then overwrites the saved set with the new variants. saveExperiences runs
   * even when context is null or no ids are stored, and then gets an empty map. Experiences
   * without a config, or whose new variant is null, are left out of that map.
   */
  void refresh(Context context) {
    HashMap<String, VariantRef> variantRefs = new HashMap<>();
    if (context != null) {
      EvdezoJsonArray experienceIds = ExperiencePrefs.getExperienceIds(context, ConfigContext.EXPERIENCE);
      if (experienceIds != null) {
        for (int index=0; index<experienceIds.length(); index++) {
          String experienceId = experienceIds.optString(index);
          ExperimentConfig experimentConfig = getExperience(context, experienceId, ConfigContext.EXPERIENCE);
          if (experimentConfig != null) {
            VariantRef experienceSavedVariant = ExperiencePrefs.getExperienceInfo(context, ConfigContext.EXPERIENCE, experienceId);
            VariantRef experienceNewVariant = experimentConfig.getVariant(context);

            // Either side may be null here. For example, a saved v1 with no new variant is tracked
            // as v1 -> null, and a new variant with nothing saved is tracked as null -> its id.
            if (VariantRef.compare(experienceSavedVariant, experienceNewVariant) != 0) {
              TrackerManager.getInstance().trackVariantUpdate(experienceId, experienceSavedVariant != null ? experienceSavedVariant.getVariantId(false) : null, experienceNewVariant != null ? experienceNewVariant.getVariantId(false) : null);
            }

            if (experienceNewVariant != null) {
              variantRefs.put(experienceId, experienceNewVariant);
            }
          }
        }
      }
    }

    ExperiencePrefs.saveExperiences(context, ConfigContext.EXPERIENCE, variantRefs);
  }
}
