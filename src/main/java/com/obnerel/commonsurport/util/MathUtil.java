/*
 * Returns a uniform random integer, where nextInt(max + 1) makes max inclusive; max 3 gives 0 to
 * 3.
 */
package com.obnerel.commonsurport.util;

import java.util.Random;

public class MathUtil {
	private static final Random RANDOM = new Random();

	/** 0 到 max（含）之间的随机整数 */
	public static int getRandomInt(int max) {
		return RANDOM.nextInt(max + 1);
	}
}
