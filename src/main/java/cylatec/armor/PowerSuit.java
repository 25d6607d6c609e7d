package cylatec.armor;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.item.IStatusArmor;
import cylatec.client.ClientSettings;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.EnumHelper;

/**
 * The basic suit. Its pieces are drawn from flat textures named after the suit; subclasses name
 * their own suit or override the icon, texture and model getters.
 */
public class PowerSuit extends MetroidArmor implements IStatusArmor
{
	/** Durability 0: suit pieces never wear out. The reductions are the unpowered armour values. */
	public static final ItemArmor.ArmorMaterial SUIT = EnumHelper.addArmorMaterial("MC3SUIT", 0, new int[] {3, 8, 6, 3}, 0);

	protected final String suit;

	public PowerSuit(int armorType, float damageReduceAmount)
	{
		this("powersuit", armorType, damageReduceAmount);
	}

	protected PowerSuit(String suit, int armorType, float damageReduceAmount)
	{
		super(SUIT, armorType, damageReduceAmount);
		this.suit = suit;
	}

	/** True only on the client with models on and a model for this piece. */
	@Override
	public boolean usesModel()
	{
		return FMLCommonHandler.instance().getSide() == Side.CLIENT && ClientSettings.useModels && getModel(null, null, field_77881_a) != null;
	}

	@SideOnly(Side.CLIENT)
	public IIcon getBootsIcon(IIconRegister register)
	{
		return register.func_94245_a("mc3:" + suit + "boots");
	}

	@SideOnly(Side.CLIENT)
	public IIcon getLeggingsIcon(IIconRegister register)
	{
		return register.func_94245_a("mc3:" + suit + "leggings");
	}

	@SideOnly(Side.CLIENT)
	public IIcon getChestplateIcon(IIconRegister register)
	{
		return register.func_94245_a("mc3:" + suit + "chestplate");
	}

	@SideOnly(Side.CLIENT)
	public IIcon getHelmetIcon(IIconRegister register)
	{
		return register.func_94245_a("mc3:" + suit + "helmet");
	}

	@SideOnly(Side.CLIENT)
	public String getArmorTex(ItemStack stack, Entity entity, int slot, String layer)
	{
		return "mc3:textures/armor/" + suit + (field_77881_a == 2 ? "_2.png" : "_1.png");
	}

	@SideOnly(Side.CLIENT)
	public ModelBiped getModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot)
	{
		return null;
	}

	private static final String[] SLOTS = {"helmet", "chestplate", "leggings", "boots"};

	@Override
	public ResourceLocation getStatusTex(ItemStack stack)
	{
		return new ResourceLocation("mc3", "textures/gui/suits/" + suit.substring(0, suit.length() - 4) + "/" + SLOTS[field_77881_a] + ".png");
	}
}
