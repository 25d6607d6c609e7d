package cylatec.types.beams;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.type.BeamType;
import cylatec.api.util.APIUtils;
import cylatec.entity.projectile.EntityFireBolt;
import cylatec.entity.projectile.power.EntityChargedPowerShot;
import cylatec.entity.projectile.power.EntityPowerShot;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A beam type whose charge combo is one of the combo projectiles, active with the combo's upgrade
 * (its log book name). Its shots are the power shots, or the fire bolt for plasma.
 */
public class ComboBeamType extends BeamType
{
	private final String combo;
	private final Class<? extends Entity> comboEntity;
	private final boolean continuous;
	
	@SideOnly(Side.SERVER)
	public ComboBeamType(String id, String combo, Class<? extends Entity> comboEntity, boolean continuous)
	{
		super(id);
		this.combo = combo;
		this.comboEntity = comboEntity;
		this.continuous = continuous;
	}
	
	@SideOnly(Side.CLIENT)
	public ComboBeamType(String id, String combo, Class<? extends Entity> comboEntity, boolean continuous, boolean client)
	{
		super(id, new ResourceLocation("mc3", "textures/gui/beams/" + id + "beam.png"), new ResourceLocation("mc3", "textures/entities/powershot.png"), new ResourceLocation("mc3", "textures/entities/powershot_charged.png"), 0, false, "mc3:power.charge", "mc3:" + id + "beam");
		this.combo = combo;
		this.comboEntity = comboEntity;
		this.continuous = continuous;
	}
	
	@Override
	public void fire(EntityPlayer player)
	{
		World world = player.field_70170_p;
		world.func_72838_d(ID.equals("plasma") ? new EntityFireBolt(world, player, (byte)4) : new EntityPowerShot(world, player));
	}
	
	@Override
	public void fireCharged(EntityPlayer player, float charge)
	{
		player.field_70170_p.func_72838_d(new EntityChargedPowerShot(player.field_70170_p, player, charge));
	}
	
	@Override
	public void fireComboPre(EntityPlayer player) {}
	
	@Override
	public void fireCombo(EntityPlayer player)
	{
		try
		{
			player.field_70170_p.func_72838_d(comboEntity.getConstructor(World.class, EntityLivingBase.class).newInstance(player.field_70170_p, player));
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public boolean canContinuousFireCombo()
	{
		return continuous;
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
		return APIUtils.isUpgradeActive(holder, combo, player);
	}
}
