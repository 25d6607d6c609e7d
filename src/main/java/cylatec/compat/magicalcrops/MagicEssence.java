package cylatec.compat.magicalcrops;

import net.minecraft.item.Item;

/**
 * The essence a mature MC3 crop yields; nine of them craft back into the material.
 */
public class MagicEssence extends Item
{
	public MagicEssence(String name)
	{
		func_111206_d("mc3:" + name + "essence");
	}
}
