package cylatec.types.beams;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.item.IItemUpgradable;
import cylatec.entity.projectile.power.EntitySuperMissile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The Power Beam, which every beam has. Its charge combo is the Super Missile ("supermissile"
 * upgrade), a missile fired for the combo's missile cost. Its shots play their sounds.
 */
public class PowerBeamType extends ComboBeamType
{
	@SideOnly(Side.SERVER)
	public PowerBeamType()
	{
		super("power", "supermissile", EntitySuperMissile.class, false);
	}
	
	@SideOnly(Side.CLIENT)
	public PowerBeamType(boolean client)
	{
		super("power", "supermissile", EntitySuperMissile.class, false, client);
	}
	
	@Override
	public boolean hasUpgrade(EntityPlayer player, IItemUpgradable item, ItemStack holder)
	{
		return true;
	}
	
	@Override
	public void fire(EntityPlayer player)
	{
		super.fire(player);
		player.field_70170_p.func_72956_a(player, "mc3:power.fire", 1F, 1F);
	}
	
	@Override
	public void fireCharged(EntityPlayer player, float charge)
	{
		super.fireCharged(player, charge);
		player.field_70170_p.func_72956_a(player, "mc3:power.charged_fire", 1F, 1F);
	}
	
	/** The player's own missile constructor, so the missile takes the player's lock-on. */
	@Override
	public void fireCombo(EntityPlayer player)
	{
		World world = player.field_70170_p;
		world.func_72838_d(new EntitySuperMissile(world, player));
		world.func_72956_a(player, "mc3:missile_fire", 1F, 1F);
	}
}
