/*
 * Base armour item for suit pieces. It keeps energy, energy tanks and upgrade flags in each
 * stack's NBT, sets protection through Forge's ISpecialArmor hooks, and picks models and textures
 * on the client. Most powers depend on the static hasEnergy(EntityPlayer), which needs all four
 * worn slots to hold IMetroidArmor items that each report energy. A player who fails that check is
 * drawn with the ZeroSuit model and textures and gets reduced protection. Only the piece whose
 * field_77881_a is 1 stores energy. Subclasses supply the icons, the powered model and the
 * textures.
 */
package cylatec.armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import javax.annotation.Nullable;

import cylatec.api.MC3CreativeTabs;
import cylatec.api.client.models.armor.ModelNoArmor;
import cylatec.api.item.IMetroidArmor;
import cylatec.client.ClientSettings;
import cylatec.client.MetroidClientEventHandler;
import cylatec.client.models.armor.ModelArmor;
import cylatec.utils.GameRuleHelper;
import cylatec.utils.Util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.ISpecialArmor;

public abstract class MetroidArmor extends ItemArmor implements IMetroidArmor, ISpecialArmor
{
	@SideOnly(Side.CLIENT)
	public static ModelBiped originalModel;
	/**
	 * Share of incoming damage this piece absorbs while the full set is powered; getArmorDisplay
	 * also scales it for the armour bar.
	 */
	public final float damageRedux;
	
	public abstract boolean usesModel();

	public MetroidArmor(ItemArmor.ArmorMaterial material, int armorType, float damageReduceAmount)
	{
		super(material, 0, armorType);
		// For example, damageReduceAmount 0.8 at index 1 gives 0.8 × 0.415 = 0.332, and an index
		// outside 0 to 3 throws. AMNTS is static, so it is filled before any constructor runs,
		// even though it is declared last.
		this.damageRedux = damageReduceAmount * AMNTS[armorType];
		this.func_77637_a(MC3CreativeTabs.MetroidCubedSuits);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item item, CreativeTabs tab, List items)
	{
		ItemStack stack = new ItemStack(item);
		// The listed piece with field_77881_a 1 starts full: with no tag it has zero tanks, so its
		// energy becomes Util.BASEENERGY.
		resetEnergy(stack);
		items.add(stack);
	}
	
	// Cleared while the zero suit model is in use so that only then the stored colour is returned
	public static boolean notZero = true;
	
	@Override
	public int func_82814_b(ItemStack stack)
	{
		// Returns -1 unless getArmorModel has just chosen the zero suit. The first call after that
		// sets the flag back, so the stored colour is returned only once, and only if
		// getArmorModel runs first.
		if(notZero) return -1;
		
		notZero = true;
		NBTTagCompound tag = stack.func_77978_p();

        if (tag == null)
        {
            // Falls back to 1604512 when there is no tag, no display compound, or no type-3 color
            // entry.
            return 1604512;
        }
        else
        {
            NBTTagCompound display = tag.func_74775_l("display");
            return display == null ? 1604512 : (display.func_150297_b("color", 3) ? display.func_74762_e("color") : 1604512);
        }
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register)
	{
		// Registers a single icon chosen by field_77881_a; any value outside 0 to 3 leaves
		// field_77791_bV unchanged.
		switch (this.field_77881_a)
		{
			case 0:
				this.field_77791_bV = getHelmetIcon(register); break;
			case 1:
				this.field_77791_bV = getChestplateIcon(register); break;
			case 2:
				this.field_77791_bV = getLeggingsIcon(register); break;
			case 3:
				this.field_77791_bV = getBootsIcon(register); break;
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_77618_c(int damage, int pass)
	{
		return this.field_77791_bV;
	}
	
	@SideOnly(Side.CLIENT)
	public abstract IIcon getBootsIcon(IIconRegister register);

	@SideOnly(Side.CLIENT)
	public abstract IIcon getLeggingsIcon(IIconRegister register);

	@SideOnly(Side.CLIENT)
	public abstract IIcon getChestplateIcon(IIconRegister register);

	@SideOnly(Side.CLIENT)
	public abstract IIcon getHelmetIcon(IIconRegister register);
	
	@Override
	@SideOnly(Side.CLIENT)
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot)
	{
		ModelBiped model = super.getArmorModel(entityLiving, itemStack, armorSlot);
		// With models off, or when the superclass already gave a ModelNoArmor, that model is
		// returned unchanged.
		if(!ClientSettings.useModels) return model;

		ModelBiped armorModel = null;
		if(model instanceof ModelNoArmor)
			return model;

		// An unpowered player, or one hidden by renderModel, gets the shared ZeroSuit model, and
		// notZero is cleared for the next colour lookup.
		if(entityLiving instanceof EntityPlayer && !renderModel((EntityPlayer) entityLiving))
		{
			notZero = false;
			armorModel = ZeroSuit.model;
		}
		else armorModel = getModel(entityLiving, itemStack, armorSlot);
		// The chosen model may be shared, so setArmorModel resets its part visibility and pose for
		// this entity; a null model is returned as null.
		return setArmorModel(armorModel, entityLiving, armorSlot);
	}

	@SideOnly(Side.CLIENT)
	public boolean renderModel(EntityPlayer player)
	{
		// True only when the full-set energy check passes and either MetroidClientEventHandler.jb
		// is false or the player is not Minecraft.func_71410_x().field_71439_g.
		return (!MetroidClientEventHandler.jb || player != Minecraft.func_71410_x().field_71439_g) && hasEnergy(player);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String layer)
	{
		if(entity instanceof EntityPlayer && !renderModel((EntityPlayer)entity))
		{
			// ZeroSuit.isOverlay is static and is rewritten on every zero-suit lookup, so it holds
			// only the last layer requested. field_77881_a 2 selects the _2 textures; every other
			// value selects _1.
			ZeroSuit.isOverlay = "overlay".equals(layer);
			if(ZeroSuit.isOverlay)
			{
				return field_77881_a == 2 ? "mc3:textures/armor/zerosuit_2_overlay.png" : "mc3:textures/armor/zerosuit_1_overlay.png";
			}
			else
			{
				return field_77881_a == 2 ? "mc3:textures/armor/zerosuit_2.png" : "mc3:textures/armor/zerosuit_1.png";
			}
		}
		return getArmorTex(stack, entity, slot, layer);
	}

	@SideOnly(Side.CLIENT)
	public abstract String getArmorTex(ItemStack stack, Entity entity, int slot, String layer);
	
	@SideOnly(Side.CLIENT)
	public abstract ModelBiped getModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot);
	
	@Override
	public boolean hasEnergy(ItemStack stack, EntityPlayer player)
	{
		// Only the field_77881_a 1 piece can run dry; for example, a chestplate at 0 energy fails
		// while the other pieces always pass.
		return this.field_77881_a != 1 ? true : getEnergy(stack) > 0F;
	}

	public static boolean hasEnergy(EntityPlayer player)
	{
		ItemStack stack;
		// Checks slots 0 to 3 in order and stops at the first empty slot, non-IMetroidArmor item
		// or unpowered piece. Only the interface is checked, so pieces from different suits still
		// count as a set.
		return (stack = player.func_82169_q(0)) != null
				&& stack.func_77973_b() instanceof IMetroidArmor
				&& ((IMetroidArmor)stack.func_77973_b()).hasEnergy(stack, player)
				&& (stack = player.func_82169_q(1)) != null
				&& stack.func_77973_b() instanceof IMetroidArmor
				&& ((IMetroidArmor)stack.func_77973_b()).hasEnergy(stack, player)
				&& (stack = player.func_82169_q(2)) != null
				&& stack.func_77973_b() instanceof IMetroidArmor
				&& ((IMetroidArmor)stack.func_77973_b()).hasEnergy(stack, player)
				&& (stack = player.func_82169_q(3)) != null
				&& stack.func_77973_b() instanceof IMetroidArmor
				&& ((IMetroidArmor)stack.func_77973_b()).hasEnergy(stack, player);
	}

	@Override
	public boolean waterBreathing(ItemStack stack, EntityPlayer player)
	{
		return hasEnergy(player);
	}
	
	@Override
	public boolean noFallDamage(ItemStack stack, EntityPlayer player)
	{
		return hasEnergy(player);
	}
	
	@Override
	public boolean hasVaria(ItemStack stack, EntityPlayer player)
	{
		// The abilities here default to false, except jumpBoost, which is true even without
		// energy; PEDSuit overrides phazonImmune and hasPED.
		return false;
	}

	@Override
	public boolean hasFireRes(ItemStack stack, EntityPlayer player)
	{
		return false;
	}
	
	@Override
	public boolean hasGravity(ItemStack stack, EntityPlayer player)
	{
		return false;
	}
	
	@Override
	public boolean jumpBoost(ItemStack stack, EntityPlayer player)
	{
		return true;
	}
	
	@Override
	public boolean phazonImmune(ItemStack stack, EntityPlayer player)
	{
		return false;
	}
	
	@Override
	public boolean hasPED(ItemStack stack, EntityPlayer player)
	{
		return false;
	}

	@Override
	public boolean hasDarkRes(ItemStack stack, EntityPlayer player)
	{
		return false;
	}

	@Override
	public boolean darkImmune(ItemStack stack, EntityPlayer player)
	{
		return false;
	}
	
	@Override
	public int maxEnergyTanks(ItemStack stack, World world)
	{
		return GameRuleHelper.getGameruleIntBounded(world.func_82736_K(), "maxenergy", 14, 0, 2000000);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public ResourceLocation morphballTex(ItemStack stack, EntityPlayer entity)
	{
		return new ResourceLocation("mc3", "textures/entities/morphball/morphball.png");
	}
	
	@Override
	public boolean applyUpgrade(ItemStack stack, String upgrade, @Nullable EntityPlayer player)
	{
		// A null player skips the energy check. Applying an upgrade whose flag is already true
		// returns false.
		if(stack == null || player != null && !hasEnergy(player)) return false;
		NBTTagCompound tag = stack.func_77978_p();
		if(tag == null)
		{
			tag = new NBTTagCompound();
			stack.func_77982_d(tag);
		}
		if(tag.func_74767_n(upgrade)) return false;
		tag.func_74757_a(upgrade, true);
		stack.func_77982_d(tag);
		return true;
	}
	
	@Override
	public void removeUpgrade(ItemStack stack, String upgrade, @Nullable EntityPlayer player)
	{
		if(stack == null || player != null && !hasEnergy(player)) return;
		NBTTagCompound tag = stack.func_77978_p();
		if(tag == null)
		{
			tag = new NBTTagCompound();
			stack.func_77982_d(tag);
		}
		// Writes false instead of removing the key.
		tag.func_74757_a(upgrade, false);
		stack.func_77982_d(tag);
	}
	
	@Override
	public boolean hasUpgrade(ItemStack stack, String upgrade, @Nullable EntityPlayer player)
	{
		if(stack == null || player != null && !hasEnergy(player)) return false;
		NBTTagCompound tag = stack.func_77978_p();
		if(tag == null) return false;
		return tag.func_74767_n(upgrade);
	}
	
	@Override
	public boolean upgradeEnabled(ItemStack stack, String upgrade, EntityPlayer player)
	{
		if(stack == null || player != null && !hasEnergy(player)) return false;
		NBTTagCompound tag = stack.func_77978_p();
		if(tag == null) return false;
		NBTTagCompound disabled;
		// Disabled upgrades sit in a nested "disabled" compound, which this query creates when it
		// is missing. An upgrade counts as enabled unless it is marked there, whether or not it
		// was ever applied.
		if(!tag.func_150297_b("disabled", 10))
		{
			disabled = new NBTTagCompound();
			tag.func_74782_a("disabled", disabled);
		}
		else disabled = tag.func_74775_l("disabled");
		return !disabled.func_74767_n(upgrade);
	}
	
	@Override
	public void setEnabled(ItemStack stack, String upgrade, EntityPlayer player, boolean enabled)
	{
		// Unlike the other upgrade methods, this has no energy check. It stores the inverse of
		// enabled.
		if(stack == null) return;
		NBTTagCompound tag = stack.func_77978_p();
		if(tag == null)
		{
			tag = new NBTTagCompound();
			stack.func_77982_d(tag);
		}
		NBTTagCompound disabled;
		if(!tag.func_150297_b("disabled", 10))
		{
			disabled = new NBTTagCompound();
			tag.func_74782_a("disabled", disabled);
		}
		else disabled = tag.func_74775_l("disabled");
		disabled.func_74757_a(upgrade, !enabled);
	}
	
	@SideOnly(Side.CLIENT)
	public ModelBiped setArmorModel(ModelBiped armorModel, EntityLivingBase entityLiving, int armorSlot)
	{
		// Every call rewrites all visibility flags because the model instances are shared. Slot 0
		// shows the first two parts; slot 1 shows the next three plus the pauldrons; slots 2 and 3
		// show the last two.
		if(armorModel == null) return null;
		
		armorModel.field_78114_d.field_78806_j = armorSlot == 0;
		armorModel.field_78116_c.field_78806_j = armorModel.field_78114_d.field_78806_j;
		armorModel.field_78113_g.field_78806_j = armorSlot == 1;
		armorModel.field_78112_f.field_78806_j = armorModel.field_78113_g.field_78806_j;
		armorModel.field_78115_e.field_78806_j = armorModel.field_78113_g.field_78806_j;
		armorModel.field_78124_i.field_78806_j = armorSlot == 2 || armorSlot == 3;
		armorModel.field_78123_h.field_78806_j = armorModel.field_78124_i.field_78806_j;

		if(armorModel instanceof ModelArmor)
		{
			ModelArmor armor = (ModelArmor)armorModel;
			armor.RPauldron.field_78806_j = armorSlot == 1;
			armor.LPauldron.field_78806_j = armor.RPauldron.field_78806_j;
		}
		
		armorModel.field_78117_n = entityLiving.func_70093_af();
		armorModel.field_78093_q = entityLiving.func_70115_ae();
		armorModel.field_78091_s = entityLiving.func_70631_g_();
		armorModel.field_78120_m = entityLiving.func_70694_bm() != null ? 1 : 0;
		// The bow pose is set only for players holding an item whose func_77661_b is
		// EnumAction.bow while func_71057_bx is above 1.
		armorModel.field_78118_o = entityLiving instanceof EntityPlayer ? (entityLiving.func_70694_bm() != null && ((EntityPlayer)entityLiving).func_71057_bx() > 1
				&& entityLiving.func_70694_bm().func_77973_b().func_77661_b(entityLiving.func_70694_bm()) == EnumAction.bow) : false;
		return armorModel;
	}
	
	@Override
	public void setEnergyTanks(ItemStack stack, int amount)
	{
		// Negative counts are ignored, not clamped. A stack without a tag gets a new tag holding
		// only the tanks entry.
		if (this.field_77881_a != 1 || amount < 0) return;
		NBTTagCompound nbt;
		nbt = stack.func_77978_p();
		if (nbt == null) nbt = new NBTTagCompound();
		nbt.func_74768_a("tanks", amount);
		stack.func_77982_d(nbt);
	}
	
	@Override
	public int getEnergyTanks(ItemStack stack)
	{
		if (this.field_77881_a != 1) return 0;
		NBTTagCompound nbt;
		nbt = stack.func_77978_p();
		if (nbt == null) nbt = new NBTTagCompound();
		return nbt.func_74762_e("tanks");
	}
	
	@Override
	public void changeEnergyTanks(ItemStack stack, int amount)
	{
		if (this.field_77881_a != 1) return;
		NBTTagCompound nbt;
		nbt = stack.func_77978_p();
		if (nbt == null) nbt = new NBTTagCompound();
		// Adds a signed delta and clamps at 0; for example, 2 tanks with -5 stores 0. No upper
		// bound is applied.
		amount += nbt.func_74762_e("tanks");
		if(amount < 0) amount = 0;
		nbt.func_74768_a("tanks", amount);
		stack.func_77982_d(nbt);
	}
	
	@Override
	public float getMaxEnergy(ItemStack stack)
	{
		if (this.field_77881_a != 1) return 0;
		NBTTagCompound nbt;
		nbt = stack.func_77978_p();
		if (nbt == null) nbt = new NBTTagCompound();
		// Each tank adds 100; for example, 3 tanks give 300 + Util.BASEENERGY.
		return nbt.func_74762_e("tanks") * 100 + Util.BASEENERGY;
	}
	
	@Override
	public void setEnergy(ItemStack stack, float amount)
	{
		if (this.field_77881_a != 1) return;
		// Clamped at 0 but not capped at getMaxEnergy.
		if (amount < 0F) amount = 0F;
		NBTTagCompound nbt;
		nbt = stack.func_77978_p();
		if (nbt == null) nbt = new NBTTagCompound();
		nbt.func_74776_a("energy", amount);
		stack.func_77982_d(nbt);
	}
	
	@Override
	public float getEnergy(ItemStack stack)
	{
		if (this.field_77881_a != 1) return 0;
		NBTTagCompound nbt;
		nbt = stack.func_77978_p();
		if (nbt == null) nbt = new NBTTagCompound();
		return nbt.func_74760_g("energy");
	}
	
	@Override
	public float changeEnergy(ItemStack stack, float amount)
	{
		// Pieces other than field_77881_a 1 return the amount unchanged.
		if (this.field_77881_a != 1) return amount;
		float shortfall = 0F;
		NBTTagCompound nbt;
		nbt = stack.func_77978_p();
		if (nbt == null) nbt = new NBTTagCompound();
		// Example: stored 50 and amount -80 give -30, so 30 is returned and 0 is stored. A result
		// above tanks × 100 + Util.BASEENERGY is capped, and the excess is not reported.
		amount += nbt.func_74769_h("energy");
		if(amount < 0F)
		{
			shortfall = -amount;
			amount = 0F;
		}
		if(amount > nbt.func_74762_e("tanks") * 100 + Util.BASEENERGY) amount = nbt.func_74762_e("tanks") * 100 + Util.BASEENERGY;
		nbt.func_74776_a("energy", amount);
		stack.func_77982_d(nbt);
		return shortfall;
	}
	
	@Override
	public void resetEnergy(ItemStack stack)
	{
		if (this.field_77881_a != 1) return;
		NBTTagCompound nbt;
		nbt = stack.func_77978_p();
		if (nbt == null) nbt = new NBTTagCompound();
		nbt.func_74776_a("energy", nbt.func_74762_e("tanks") * 100 + Util.BASEENERGY);
		stack.func_77982_d(nbt);
	}
	
	@Override
	public boolean canShowHUD(ItemStack stack, EntityPlayer player)
	{
		return hasEnergy(player);
	}

	@Override
	public boolean isSuit(ItemStack stack, EntityPlayer player)
	{
		return hasEnergy(player);
	}
	
	@Override
	public int getArmorSlot(ItemStack stack)
	{
		return this.field_77881_a;
	}
	
	@Override
	public ArmorProperties getProperties(EntityLivingBase player, ItemStack armor, DamageSource source, double damage,
			int slot)
	{
		// When source.func_76363_c() is true, nothing is absorbed. For an unpowered player, the
		// helmet absorbs nothing and other pieces absorb field_77879_b / 25 (8 gives 0.32).
		// Otherwise each piece absorbs damageRedux, and this also holds for any non-player entity.
		return source.func_76363_c() ? new ArmorProperties(0, 0D, 0) : player instanceof EntityPlayer && !hasEnergy((EntityPlayer)player) ?
				(this.field_77881_a == 0 ? new ArmorProperties(0, 0D, 0) : new ArmorProperties(0, field_77879_b / 25D, Integer.MAX_VALUE)) :
					new ArmorProperties(0, damageRedux, Integer.MAX_VALUE);
	}
	
	@Override
	public int getArmorDisplay(EntityPlayer player, ItemStack armor, int slot)
	{
		// Uses the same scale of 25 as getProperties: 0.415 shows as round(10.375) = 10.
		return hasEnergy(player) ? Math.round(damageRedux * 25F) : this.field_77879_b;
	}

	@Override
	public void damageArmor(EntityLivingBase entity, ItemStack stack, DamageSource source, int damage, int slot) {}

	/**
	 * Indexed by armorType. The shares sum to 1.0, so the four damageRedux values add up to
	 * damageReduceAmount.
	 */
	public static final float[] AMNTS = new float[] {0.154F, 0.415F, 0.308F, 0.123F};
}
