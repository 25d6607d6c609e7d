package cylatec.types.beams;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.item.IItemUpgradable;
import cylatec.api.type.BeamType;
import cylatec.api.util.APIUtils;
import cylatec.entity.projectile.EntityMissile;
import cylatec.entity.projectile.power.EntityChargedPowerShot;
import cylatec.entity.projectile.power.EntityPowerShot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * The Power Beam, which every beam has. Its charge combo is the Super Missile ("supermissile"
 * upgrade), a missile fired for the combo's missile cost.
 */
public class PowerBeamType extends BeamType
{
	@SideOnly(Side.SERVER)
	public PowerBeamType()
	{
		super("power");
	}
	
	@SideOnly(Side.CLIENT)
	public PowerBeamType(boolean client)
	{
		super("power", new ResourceLocation("mc3", "textures/gui/beams/powerbeam.png"), new ResourceLocation("mc3", "textures/entities/powershot.png"), new ResourceLocation("mc3", "textures/entities/powershot_charged.png"), 0, false, "mc3:power.charge", "mc3:powerbeam");
	}
	
	@Override
	public boolean hasUpgrade(EntityPlayer player, IItemUpgradable item, ItemStack holder)
	{
		return true;
	}
	
	@Override
	public void fire(EntityPlayer player)
	{
		World world = player.field_70170_p;
		world.func_72838_d(new EntityPowerShot(world, player));
		world.func_72956_a(player, "mc3:power.fire", 1F, 1F);
	}
	
	@Override
	public void fireCharged(EntityPlayer player, float charge)
	{
		World world = player.field_70170_p;
		world.func_72838_d(new EntityChargedPowerShot(world, player, charge));
		world.func_72956_a(player, "mc3:power.charged_fire", 1F, 1F);
	}
	
	@Override
	public void fireComboPre(EntityPlayer player) {}
	
	@Override
	public void fireCombo(EntityPlayer player)
	{
		World world = player.field_70170_p;
		world.func_72838_d(new EntityMissile(world, player));
		world.func_72956_a(player, "mc3:missile_fire", 1F, 1F);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public byte fireCooldown()
	{
		return 5;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public byte fireChargedCooldown()
	{
		return 10;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public byte fireComboCooldown()
	{
		return 20;
	}
	
	@Override
	public boolean hasChargeCombo(EntityPlayer player, ItemStack holder)
	{
		return APIUtils.isUpgradeActive(holder, "supermissile", player);
	}
}
