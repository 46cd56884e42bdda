/*
 * Parses Prefixes with Gson, calls setPrefixesNameList, and checks that the labels read "(+prefix)
 * name" in the order the JSON lists them. It also checks that getFirstPrefix returns the first
 * entry.
 */
package com.belrevio.app.models;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PrefixesTest {

  @Test
  public void namesKeepTheServerOrderAndTheFirstPrefixIsTheDefault() {
    Prefixes prefixes = new Gson().fromJson("{\"prefixes\": [{\"id\": 1, \"prefix\": \"376\", \"name\": \"Andorra\", \"active\": true},"
        + " {\"id\": 3, \"prefix\": \"33\", \"name\": \"France\", \"active\": true}]}", Prefixes.class);
    prefixes.setPrefixesNameList();
    assertEquals(List.of("(+376) Andorra", "(+33) France"), prefixes.getPrefixesNameList());
    assertEquals(Integer.valueOf(1), prefixes.getFirstPrefix().getId());
    // With no prefixes key at all, getFirstPrefix returns null instead of throwing.
    assertNull(new Gson().fromJson("{}", Prefixes.class).getFirstPrefix());
  }
}
