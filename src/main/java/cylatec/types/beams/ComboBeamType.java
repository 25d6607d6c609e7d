package cylatec.types.beams;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.MC3DataPlayer;
import cylatec.api.item.IBeam;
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
		if(ID.equals("plasma"))
			world.func_72838_d(new EntityFireBolt(world, player, (byte)4));
		else
		{
			EntityPowerShot shot = new EntityPowerShot(world, player);
			shot.beamBits = beamBits();
			world.func_72838_d(shot);
		}
	}
	
	@Override
	public void fireCharged(EntityPlayer player, float charge)
	{
		EntityChargedPowerShot shot = new EntityChargedPowerShot(player.field_70170_p, player, charge);
		shot.beamBits = beamBits();
		player.field_70170_p.func_72838_d(shot);
	}
	
	/** The dark beam's shots carry 0x400, the light beam's 0x800 and the annihilator's both. */
	private int beamBits()
	{
		return ID.equals("dark") ? 0x400 : ID.equals("light") ? 0x800 : ID.equals("annihilator") ? 0xC00 : 0;
	}
	
	/**
	 * The server's start of a continuous combo: it leaves the missile use, less the quarter that the combo's first
	 * ComboFirePacket adds, due in the player's accumulator, so that packet takes the use alone, as the client pays it in
	 * fireCombo. A due still there is from a countdown the client gave up, which also cleared the client's accumulator, so
	 * it is dropped.
	 */
	@Override
	public void fireComboPre(EntityPlayer player)
	{
		ItemStack stack = player.func_70694_bm();
		MC3DataPlayer data = MC3DataPlayer.get(player);
		if(continuous && !player.field_71075_bZ.field_75098_d && ((IBeam)stack.func_77973_b()).getMissiles(stack) >= getMissileUse())
			data.useMissile = (data.useMissile < 1F ? data.useMissile : 0F) + getMissileUse() - getContinuousMissileUse();
	}
	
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
