package cylatec.utils;

public class Constants
{
	/**
	 * True in a deobfuscated (development) environment, where the game's members have their
	 * readable names; false in a released game, where they have their SRG names. The coremod sets
	 * it before any transformer runs.
	 */
	public static boolean DEOBF = false;
}
