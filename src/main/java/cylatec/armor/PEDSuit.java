/*
 * Suit variant built on VariaSuit that fills MetroidArmor's abstract icon, model and texture hooks
 * with its own assets, plus a tooltip, a status texture and a morph ball texture. Its phazonImmune
 * and hasPED follow MetroidArmor's full-set energy check, so they turn on only while every worn
 * piece reports energy. With models enabled, all pieces share one model texture and the shared
 * ClientProxy.ped model.
 */
package cylatec.armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.client.ClientProxy;
import cylatec.client.ClientSettings;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class PEDSuit extends VariaSuit
{
	public PEDSuit(int armorType, float damageReduceAmount)
	{
		super(armorType, damageReduceAmount);
	}
	
	@SideOnly(Side.CLIENT)
	public IIcon getBootsIcon(IIconRegister register)
	{
		return register.func_94245_a("mc3:pedsuitboots");
	}

	@SideOnly(Side.CLIENT)
	public IIcon getLeggingsIcon(IIconRegister register)
	{
		return register.func_94245_a("mc3:pedsuitleggings");
	}

	@SideOnly(Side.CLIENT)
	public IIcon getChestplateIcon(IIconRegister register)
	{
		return register.func_94245_a("mc3:pedsuitchestplate");
	}

	@SideOnly(Side.CLIENT)
	public IIcon getHelmetIcon(IIconRegister register)
	{
		return register.func_94245_a("mc3:pedsuithelmet");
	}
	
	@SideOnly(Side.CLIENT)
	public ModelBiped getModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot)
	{
		// Every piece returns the same ClientProxy.ped instance. MetroidArmor.setArmorModel
		// reconfigures it on each call, so its visibility reflects only the latest call.
		return ClientProxy.ped;
	}
	
	public static final String pedsuitmodel = "mc3:textures/armor/pedsuit.png";
	public static final String pedsuit1 = "mc3:textures/armor/pedsuit_1.png";
	public static final String pedsuit2 = "mc3:textures/armor/pedsuit_2.png";
	
	@Override
	@SideOnly(Side.CLIENT)
	public String getArmorTex(ItemStack stack, Entity entity, int slot, String layer)
	{
		// With models on, every piece uses the single model texture. Otherwise field_77881_a 2
		// uses pedsuit2 and every other value uses pedsuit1.
		if(ClientSettings.useModels) return pedsuitmodel;
		return this.field_77881_a == 2 ? pedsuit2 : pedsuit1;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		// Each line is a translation key resolved through I18n: two for this piece, a set header,
		// then set lines for varia, phazon and ped.
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.suit.ped.1"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.suit.ped.2"));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.set"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.set.varia.1"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.set.varia.2"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.set.phazon.1"));
		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.set.ped.1"));
	}
	
	@Override
	public boolean phazonImmune(ItemStack stack, EntityPlayer player)
	{
		// Requires the whole powered set, not just this piece.
		return MetroidArmor.hasEnergy(player);
	}
	
	@Override
	public boolean hasPED(ItemStack stack, EntityPlayer player)
	{
		return MetroidArmor.hasEnergy(player);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public ResourceLocation morphballTex(ItemStack stack, EntityPlayer entity)
	{
		return new ResourceLocation("mc3", "textures/entities/morphball/morphball_ped.png");
	}
	
	/**
	 * Created once and shared by every PEDSuit instance.
	 */
	public static final ResourceLocation HELMET_STATUS = new ResourceLocation("mc3", "textures/gui/suits/ped/helmet.png"),
			CHESTPLATE_STATUS = new ResourceLocation("mc3", "textures/gui/suits/ped/chestplate.png"),
			LEGGINGS_STATUS = new ResourceLocation("mc3", "textures/gui/suits/ped/leggings.png"),
			BOOTS_STATUS = new ResourceLocation("mc3", "textures/gui/suits/ped/boots.png");
	
	@Override
	public ResourceLocation getStatusTex(ItemStack stack)
	{
		switch(field_77881_a)
		{
			case 0:
				return HELMET_STATUS;
			case 1:
				return CHESTPLATE_STATUS;
			case 2:
				return LEGGINGS_STATUS;
			case 3:
				return BOOTS_STATUS;
			// Values outside 0 to 3 have no status texture, so callers receive null.
			default:
				return null;
		}
	}
}
