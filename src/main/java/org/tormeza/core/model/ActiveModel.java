/*
 * Base class giving subclasses JSON conversion by delegating to GsonUtils, with variants that take
 * a root name for the JSON.
 */
package org.tormeza.core.model;

import org.tormeza.core.util.GsonUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ActiveModel {

   // transient for gson
   protected final transient Logger LOGGER = LoggerFactory.getLogger(getClass());

   public String toJson() {
      return GsonUtils.toJson(this);
   }

   public String toJson(String root) {
      return GsonUtils.toJson(this, root);
   }

   public static <T extends ActiveModel> T fromJson(String json, Class<T> clazz) {
      return GsonUtils.fromJson(json, clazz);
   }

   public static <T extends ActiveModel> T fromJson(String json, String root, Class<T> clazz) {
      return GsonUtils.fromJson(json, root, clazz);
   }
}
