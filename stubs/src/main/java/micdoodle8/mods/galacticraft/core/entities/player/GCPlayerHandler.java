// Stand-in for Galacticraft Core 1.7.10 (stubs/): the player handler's thermal check, plain but working.
package micdoodle8.mods.galacticraft.core.entities.player;

import micdoodle8.mods.galacticraft.api.item.IItemThermal;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * On a world with a thermal level modifier a player's thermal level drifts one step a tick toward
 * it, unless the four thermal padding pieces are worn and together strong enough, which bring it
 * back to 0. The mod's coremod patches checkThermalStatus (its locals as in Galacticraft).
 */
public class GCPlayerHandler
{
	/** GCPlayerStats' thermal level, and the thermal padding of its extended inventory (slots 6 to 9). */
	public int thermalLevel;
	public final ItemStack[] padding = new ItemStack[4];
	/** The world provider's thermal level modifier. */
	public float thermalLevelMod;

	/** onPlayerUpdate's thermal part. */
	public void onPlayerUpdate(EntityPlayerMP player)
	{
		this.checkThermalStatus(player, this);
	}

	protected void checkThermalStatus(EntityPlayerMP player, GCPlayerHandler playerStats)
	{
		ItemStack thermalPaddingHelm = playerStats.padding[0];
		ItemStack thermalPaddingChestplate = playerStats.padding[1];
		ItemStack thermalPaddingLeggings = playerStats.padding[2];
		ItemStack thermalPaddingBoots = playerStats.padding[3];
		float lowestThermalStrength = 0.0F;
		if (thermalPaddingHelm != null && thermalPaddingChestplate != null && thermalPaddingLeggings != null && thermalPaddingBoots != null)
		{
			if (thermalPaddingHelm.func_77973_b() instanceof IItemThermal)
				lowestThermalStrength += ((IItemThermal)thermalPaddingHelm.func_77973_b()).getThermalStrength();
			for (ItemStack piece : new ItemStack[] {thermalPaddingChestplate, thermalPaddingLeggings, thermalPaddingBoots})
				if (piece.func_77973_b() instanceof IItemThermal)
					lowestThermalStrength += ((IItemThermal)piece.func_77973_b()).getThermalStrength();
			lowestThermalStrength /= 4.0F;
		}
		float thermalLevelMod = playerStats.thermalLevelMod;
		if (thermalLevelMod == 0.0F)
			return;
		if (thermalPaddingHelm != null && thermalPaddingChestplate != null && thermalPaddingLeggings != null && thermalPaddingBoots != null)
		{
			if (lowestThermalStrength >= Math.abs(thermalLevelMod))
			{
				playerStats.thermalLevel -= Integer.signum(playerStats.thermalLevel);
				return;
			}
			thermalLevelMod /= Math.max(1.0F, lowestThermalStrength / 2.0F);
		}
		playerStats.thermalLevel += thermalLevelMod > 0.0F ? 1 : -1;
	}
}
