// Stand-in for the Tinkers' Construct API (stubs/): the members the mod calls.
package tconstruct;

import java.util.Random;

public class TConstruct
{
	public static Random random = new Random();
}
