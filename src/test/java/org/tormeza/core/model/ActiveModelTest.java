/*
 * Round-trips a small ActiveModel subclass through JSON, bare and wrapped under a root key. It
 * compares the exact text, which pins field order and array encoding.
 */
package org.tormeza.core.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ActiveModelTest {

   /**
    * Static nested class, so it can be built without an outer test instance; its three fields are
    * what gets serialized.
    */
   static class Person extends ActiveModel {
      String name;
      int age;
      String[] tags;
   }

   @Test
   public void roundTripsPlainAndUnderARoot() {
      Person person = new Person();
      person.name = "Ann";
      person.age = 30;
      person.tags = new String[] { "a", "b" };

      String json = person.toJson();
      assertEquals("{\"name\":\"Ann\",\"age\":30,\"tags\":[\"a\",\"b\"]}", json);
      assertSamePerson(ActiveModel.fromJson(json, Person.class));

      String rooted = person.toJson("person");
      // The rooted form is the plain JSON wrapped as the only value of key person.
      assertEquals("{\"person\":" + json + "}", rooted);
      assertSamePerson(ActiveModel.fromJson(rooted, "person", Person.class));
   }

   private static void assertSamePerson(Person person) {
      assertEquals("Ann", person.name);
      assertEquals(30, person.age);
      assertArrayEquals(new String[] { "a", "b" }, person.tags);
   }
}
