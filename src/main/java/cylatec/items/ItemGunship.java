package cylatec.items;

import java.util.UUID;

import cylatec.MC3DataPlayer;
import cylatec.api.MC3CreativeTabs;
import cylatec.entity.item.EntityMetroidShip;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Calls the player's gunship. The first use gives the player a ship (and its log book entry);
 * every use lands it beside the player, and the ship called before is gone.
 */
public class ItemGunship extends Item
{
	public ItemGunship()
	{
		this.field_77777_bU = 1;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (world.field_72995_K) return stack;
		MC3DataPlayer data = MC3DataPlayer.get(player);
		if (data.addShip()) data.setEntry("research.vehicles.gunship", true);
		else data.shipID = UUID.randomUUID();
		world.func_72838_d(new EntityMetroidShip(world, player));
		return stack;
	}
}
