package cylatec.armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.MC3CreativeTabs;
import cylatec.api.item.IZeroSuit;
import cylatec.client.ClientSettings;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.EnumHelper;

/**
 * The zero suit worn under the power suit. Chest, leggings and boots together give jump and speed.
 * Its model (set by the client proxy) is also drawn for players in an unpowered Metroid suit.
 */
public class ZeroSuit extends ItemArmor implements IZeroSuit
{
	public static final ItemArmor.ArmorMaterial ZERO = EnumHelper.addArmorMaterial("MC3ZERO", 0, new int[] {1, 3, 2, 1}, 15);

	@SideOnly(Side.CLIENT)
	public static ModelBiped model;
	/** Set while the overlay layer of the zero suit is being drawn; ModelZeroSuit reads it. */
	public static boolean isOverlay;

	public ZeroSuit(int armorType)
	{
		super(ZERO, 0, armorType);
		this.func_77637_a(MC3CreativeTabs.MetroidCubedSuits);
	}

	@Override
	public boolean isZeroSuit(ItemStack stack, EntityPlayer player)
	{
		return true;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String layer)
	{
		isOverlay = "overlay".equals(layer);
		return "mc3:textures/armor/zerosuit_" + (field_77881_a == 2 ? "2" : "1") + (isOverlay ? "_overlay.png" : ".png");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot)
	{
		return ClientSettings.useModels ? model : null;
	}
}
