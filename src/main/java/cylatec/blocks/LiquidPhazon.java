package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.MC3DataPlayer;
import cylatec.api.MC3CommandPass;
import cylatec.api.block.IBlockDanger;
import cylatec.init.MC3DamageSources;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;

/**
 * Liquid phazon. It hurts every living thing in it except players whose suit is phazon immune; a
 * full PED suit among those takes the phazon in (MC3DataPlayer.phazonDamage).
 * The icons are static so the hypermode shader can find them. The hazard meter counts it for the
 * same players.
 */
public class LiquidPhazon extends BlockFluidClassic implements IBlockDanger
{
	@SideOnly(Side.CLIENT)
	public static IIcon stillIcon, flowingIcon;

	public LiquidPhazon(Fluid fluid, Material material)
	{
		super(fluid, material);
		func_149715_a(0.6F);
	}

	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity entity)
	{
		if (world.field_72995_K || !(entity instanceof EntityLivingBase)) return;
		if (entity instanceof EntityPlayer && MC3CommandPass.instance.hasPhazon((EntityPlayer)entity))
		{
			// A full PED suit takes the phazon in instead: every contact counts, each after the first
			// adding 0.1, the phazon the corrupt phase makes of this liquid's 2-point hit (5%).
			MC3DataPlayer.phazonDamage((EntityPlayer)entity, 1F, 0.1F);
			return;
		}
		entity.func_70097_a(MC3DamageSources.phazondamage, 2.0F);
	}

	@Override
	public boolean isDanger(EntityPlayer player, World world, int x, int y, int z)
	{
		return !MC3CommandPass.instance.hasPhazon(player);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		return side <= 1 ? stillIcon : flowingIcon;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister register)
	{
		stillIcon = register.func_94245_a("mc3:phazon_still");
		flowingIcon = register.func_94245_a("mc3:phazon_flow");
	}
}
