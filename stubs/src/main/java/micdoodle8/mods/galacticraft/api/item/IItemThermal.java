// Stand-in for the Galacticraft API 1.7.10 (stubs/): the members the mod's transformer reaches.
package micdoodle8.mods.galacticraft.api.item;

/** A thermal padding item. */
public interface IItemThermal
{
	public int getThermalStrength();
}
