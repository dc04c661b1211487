/*
 * Checks the string, list and map helpers that callers rely on: what counts as a phone number,
 * what counts as empty, and how post text is cleaned.
 */
package com.obnerel.commonsurport.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/** The rules that the support library's callers rest on. */
public class SupportRulesTest {

	@Test
	public void phoneNumberRule() {
		// Eleven digits pass, and so do surrounding spaces, as with 199…; a number beginning 12,
		// ten digits, an address or null fail.
		assertTrue(RegExUtil.isPhoneNumber("13812345678"));
		assertTrue(RegExUtil.isPhoneNumber(" 19912345678 "));
		assertFalse(RegExUtil.isPhoneNumber("12812345678"));
		assertFalse(RegExUtil.isPhoneNumber("1381234567"));
		assertFalse(RegExUtil.isPhoneNumber("user@example.com"));
		assertFalse(RegExUtil.isPhoneNumber(null));
	}

	@Test
	public void nullUtilOnEachKind() {
		// A blank string counts as null, but the text "null" does not; a null or empty list or map
		// counts as null, and a map with one entry does not.
		assertTrue(NullUtil.isNull((String) null));
		assertTrue(NullUtil.isNull("  "));
		assertFalse(NullUtil.isNull("null"));
		assertTrue(NullUtil.isNull((List<String>) null));
		assertTrue(NullUtil.isNull(new ArrayList<String>()));
		assertFalse(NullUtil.isNull(Arrays.asList("a")));
		assertTrue(NullUtil.isNull((HashMap<String, String>) null));
		assertTrue(NullUtil.isNull(new HashMap<String, String>()));
		HashMap<String, String> map = new HashMap<>();
		map.put("k", "v");
		assertFalse(NullUtil.isNull(map));
	}

	@Test
	public void barrageTextLosesControlCharacters() {
		// The outer space and tab go, and the inner newline becomes a space, so " 好\n看\t" becomes
		// "好 看"; null gives "", not null.
		assertEquals("好 看", RegExUtil.filterPostText(" 好\n看\t"));
		assertEquals("", RegExUtil.filterPostText(null));
	}
}
