// Stand-in for the Magical Crops API (stubs/): the members the mod calls.
package com.mark719.magicalcrops.config;

public class ConfigMain
{
	/** Seeds made by one seed recipe. */
	public static int SEED_OUTPUT = 2;
}
