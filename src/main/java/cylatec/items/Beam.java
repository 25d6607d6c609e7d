/*
 * Defines the beam weapon item, whose whole state lives in the stack's NBTTagCompound. That state
 * is the active beam type under "mode", the "hyper" and "phazon" flags, missile and power bomb
 * counts with their maxima, one boolean per applied upgrade, and a nested "disabled" compound.
 * Each tick while the exact stack is held, func_77663_a falls back to Beams.power if the current
 * type's upgrade is gone, and syncs the two mode flags to the player's HyperType from
 * MC3DataPlayer. The icon and tooltip methods read those flags back, and the IBeam count accessors
 * clamp values so callers can add or subtract ammo freely.
 */
package cylatec.items;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import javax.annotation.Nullable;

import cylatec.HyperType;
import cylatec.MC3Achievements;
import cylatec.MC3DataPlayer;
import cylatec.api.MC3CreativeTabs;
import cylatec.api.data.Beams;
import cylatec.api.item.IBeam;
import cylatec.api.type.BeamType;
import cylatec.client.MetroidClientTickHandler;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/**
 * Beam weapon item
 * Upgraded by beam upgrades
 */
public class Beam extends Item implements IBeam
{
	// Textures
	@SideOnly(Side.CLIENT)
	private IIcon hyper;

	public Beam()
	{
		super();

		this.field_77777_bU = 1;

		this.func_77637_a(MC3CreativeTabs.MetroidCubedWeapons);
	}

	 public int func_77626_a(ItemStack stack)
	    {
	        return 72000;
	    }

	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected)
	{
		if (entity instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer)entity;
			ItemStack helditem = player.func_70694_bm();

			// Reference comparison: only the very stack in hand is updated, not an equal copy
			// elsewhere, so a second beam in another slot keeps its flags and type until it is
			// held.
			if (helditem == stack)
			{
				// Update type
				if (!this.getBeamType(stack).hasUpgrade(player, this, stack))
					setBeamType(stack, Beams.power);

				// Update hyper mode
				HyperType hType = MC3DataPlayer.get(player).getHyperType();

				// Any HyperType other than NONE enters a mode, and isPED picks hyper over phazon.
				// Entering one mode does not clear the other flag; both are cleared together only
				// when the type returns to NONE.
				if (hType != HyperType.NONE)
				{
					if (hType.isPED)
						enterHyper(stack, player, world);
					else
						enterPhazon(stack, player, world);
				}
				else
				{
					// Each exit method acts only when its flag is set, so calling both every tick
					// plays the switch sound just once per change.
					exitHyper(stack, player, world);
					exitPhazon(stack, player, world);
				}
			}
		}
	}

	/**
	 * Acts only on the false-to-true edge of "hyper": it plays the switch sound, sets the flag and
	 * records inventory.beams.hyperped for the player. On the client it also clears
	 * MetroidClientTickHandler.held, a static field shared with the client tick handler, and the
	 * effective side check keeps that field from being touched on the server side.
	 */
	private void enterHyper(ItemStack stack, EntityPlayer player, World world)
	{
		NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
			nbt = new NBTTagCompound();

		if (!nbt.func_74767_n("hyper"))
		{
			if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
				MetroidClientTickHandler.held = false;
			world.func_72956_a(player, "mc3:switchbeam", 1.0F, 1.0F);
			nbt.func_74757_a("hyper", true);
			MC3DataPlayer.get(player).setEntry("inventory.beams.hyperped", true);
		}
	}

	/**
	 * Mirror of enterHyper on the true-to-false edge; on the client it resets the static cooldown
	 * to 0 as well as clearing held.
	 */
	private void exitHyper(ItemStack stack, EntityPlayer player, World world)
	{
		NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
			nbt = new NBTTagCompound();

		if (nbt.func_74767_n("hyper"))
		{
			if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
			{
				MetroidClientTickHandler.cooldown = 0;
				MetroidClientTickHandler.held = false;
			}

			world.func_72956_a(player, "mc3:switchbeam", 1.0F, 1.0F);
			nbt.func_74757_a("hyper", false);
		}
	}

	/**
	 * Same edge-triggered pattern as enterHyper, but on the "phazon" flag, and it records
	 * inventory.beams.hyperphazon instead.
	 */
	private void enterPhazon(ItemStack stack, EntityPlayer player, World world)
	{
		NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
			nbt = new NBTTagCompound();

		if (!nbt.func_74767_n("phazon"))
		{
			if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
			{
				MetroidClientTickHandler.held = false;
			}

			world.func_72956_a(player, "mc3:switchbeam", 1.0F, 1.0F);
			nbt.func_74757_a("phazon", true);
			MC3DataPlayer.get(player).setEntry("inventory.beams.hyperphazon", true);
		}
	}

	/**
	 * Clears "phazon" and resets the client statics exactly as exitHyper does.
	 */
	private void exitPhazon(ItemStack stack, EntityPlayer player, World world)
	{
		NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
			nbt = new NBTTagCompound();

		if (nbt.func_74767_n("phazon"))
		{
			if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
			{
				MetroidClientTickHandler.cooldown = 0;
				MetroidClientTickHandler.held = false;
			}

			world.func_72956_a(player, "mc3:switchbeam", 1.0F, 1.0F);
			nbt.func_74757_a("phazon", false);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister)
    {
        // The default icon is also the fallback when the stored beam type resolves to null.
        field_77791_bV = iconRegister.func_94245_a("mc3:powerbeam");
        // One icon serves both hyper and phazon modes.
        hyper = iconRegister.func_94245_a("mc3:hyperbeam");

        // Hands the same register to BeamType so the per-type icons later returned by getItemIcon
        // are available.
        BeamType.registerIcons(iconRegister);
    }

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_77650_f(ItemStack stack)
	{
		// Either mode flag overrides the beam type: with "hyper" or "phazon" set, the hyper icon
		// is shown whatever "mode" holds.
		if (!this.getPhazon(stack) && !this.getHyper(stack))
		{
			BeamType type = this.getBeamType(stack);

			if (type != null)
				return type.getItemIcon(stack);
			else
				return field_77791_bV;
		}
		else
			return hyper;
	}

    public void func_77624_a(ItemStack stack,EntityPlayer player, List list, boolean advanced)
    {
    	// Lines are added in a fixed order: a gold mode header, one yellow line for the current
    	// mode, then the aqua switch hint.
    	list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.mode"));

    	// Priority goes to the player's morph flag over the stack, then phazon, then hyper, and
    	// only then the beam type. The type's ID forms the key, so an ID of x gives
    	// lore.mc3.beam.x.
    	if (MC3DataPlayer.get(player).morph)
    	{
    		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.ball"));
    	}
    	else if (getPhazon(stack))
    	{
    		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.phazon"));
    	}
    	else if (getHyper(stack))
    	{
    		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam.hyper"));
    	}
    	else
    	{
    		list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.beam." + this.getBeamType(stack).getID(stack)));
    	}

    	list.add(EnumChatFormatting.AQUA + I18n.func_135052_a("lore.mc3.switchbeam"));
    }

    @Override
    public boolean getHyper(ItemStack stack)
	{
    	// A missing compound is treated as empty, so the flag reads false; nothing is written to
    	// the stack.
    	NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		return nbt.func_74767_n("hyper");
	}

	/**
	 * Unlike enterHyper, this passes the compound back to the stack, plays no sound and records no
	 * player entry.
	 */
	public static void setHyper(ItemStack stack, boolean flag)
	{
		NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		nbt.func_74757_a("hyper", flag);

		stack.func_77982_d(nbt);
	}

    @Override
	public boolean getPhazon(ItemStack stack)
	{
    	NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		return nbt.func_74767_n("phazon");
	}

	public static void setPhazon(ItemStack stack, boolean flag)
	{
		NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		nbt.func_74757_a("phazon", flag);

		stack.func_77982_d(nbt);
	}

	@Override
	public int getMissiles(ItemStack stack)
	{
    	// A missing compound or key reads as 0.
    	NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		return nbt.func_74762_e("missiles");
	}

	@Override
	public void changeMissiles(ItemStack stack, int change)
	{
    	NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		// The sum is clamped to 0..getMaxMissiles. With 3 stored, max 5 and change +4, the result
		// 7 becomes 5; with change -10, the result -7 becomes 0. With a maximum of 0, every change
		// ends at 0.
		int missiles = nbt.func_74762_e("missiles") + change;

		if (missiles < 0)
			missiles = 0;

		if (missiles > this.getMaxMissiles(stack))
			missiles = this.getMaxMissiles(stack);

		nbt.func_74768_a("missiles", missiles);

		stack.func_77982_d(nbt);
	}

	@Override
	public void setMissiles(ItemStack stack, int count)
	{
		NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		// Same clamp as changeMissiles, so a count of 8 with max 5 stores 5; set the maximum
		// before filling a fresh beam.
		if (count < 0)
			count = 0;

		if (count > this.getMaxMissiles(stack))
			count = this.getMaxMissiles(stack);

		nbt.func_74768_a("missiles", count);

		stack.func_77982_d(nbt);
	}

    @Override
	public int getMaxMissiles(ItemStack stack)
	{
    	NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		return nbt.func_74762_e("maxmissiles");
	}

    @Override
	public void changeMaxMissiles(ItemStack stack, int change)
	{
    	NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		// Maxima are floored at 0 only. Lowering the maximum does not trim the stored count, which
		// is clamped only on its next change or set.
		int missiles = nbt.func_74762_e("maxmissiles") + change;

		if (missiles < 0)
			missiles = 0;

		nbt.func_74768_a("maxmissiles", missiles);

		stack.func_77982_d(nbt);
	}

    @Override
	public void setMaxMissiles(ItemStack stack, int count)
	{
		NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		if (count < 0)
			count = 0;

		nbt.func_74768_a("maxmissiles", count);

		stack.func_77982_d(nbt);
	}

    @Override
	public int getPowerBombs(ItemStack stack)
	{
    	NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		return nbt.func_74762_e("powerbombs");
	}

    @Override
	public void changePowerBombs(ItemStack stack, int change)
	{
    	NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		// Same 0..getMaxPowerBombs clamp as the missile count, e.g. 2 stored, max 3, change +5
		// stores 3.
		int bombs = nbt.func_74762_e("powerbombs") + change;

		if (bombs < 0)
			bombs = 0;

		if (bombs > this.getMaxPowerBombs(stack))
			bombs = this.getMaxPowerBombs(stack);

		nbt.func_74768_a("powerbombs", bombs);

		stack.func_77982_d(nbt);
	}

    @Override
	public void setPowerBombs(ItemStack stack, int count)
	{
		NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		// Clamped like changePowerBombs, so the maximum must already be set for a nonzero count to
		// stick.
		if (count < 0)
			count = 0;

		if (count > this.getMaxPowerBombs(stack))
			count = this.getMaxPowerBombs(stack);

		nbt.func_74768_a("powerbombs", count);

		stack.func_77982_d(nbt);
	}

    @Override
	public int getMaxPowerBombs(ItemStack stack)
	{
    	NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		return nbt.func_74762_e("maxpowerbombs");
	}

    @Override
	public void changeMaxPowerBombs(ItemStack stack, int change)
	{
    	NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		// Floored at 0 like the missile maximum; the current bomb count is not re-clamped here.
		int bombs = nbt.func_74762_e("maxpowerbombs") + change;

		if (bombs < 0)
			bombs = 0;

		nbt.func_74768_a("maxpowerbombs", bombs);

		stack.func_77982_d(nbt);
	}

    @Override
	public void setMaxPowerBombs(ItemStack stack, int count)
	{
		NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();
		}

		if (count < 0)
			count = 0;

		nbt.func_74768_a("maxpowerbombs", count);

		stack.func_77982_d(nbt);
	}

    @Override
	public BeamType getBeamType(ItemStack stack)
	{
		// A stack without a compound gets one attached and is initialised to BeamType.getType(0),
		// whose ID is stored under "mode". Later calls resolve the stored ID through
		// BeamType.getType, and the icon method allows that result to be null.
		NBTTagCompound nbt = stack.func_77978_p();

		if (nbt == null)
		{
			nbt = new NBTTagCompound();

			stack.func_77982_d(nbt);

			BeamType type = BeamType.getType(0);

			nbt.func_74778_a("mode", type.getID());

			return type;
		}

		return BeamType.getType(nbt.func_74779_i("mode"));
	}

    @Override
	public void setBeamType(ItemStack stack,  BeamType mode)
	{
    	// Attaches a new compound first when none exists, so the ID is kept on a fresh stack; mode
    	// must be non-null because its ID is read.
    	NBTTagCompound nbt = stack.func_77978_p();

    	if (nbt == null)
    	{
    		nbt = new NBTTagCompound();

			stack.func_77982_d(nbt);
    	}

		nbt.func_74778_a("mode",  mode.getID());
	}

    @Override
	public boolean applyUpgrade(ItemStack stack, String upgrade, @Nullable EntityPlayer player)
	{
		// Returns true only when the flag changes from unset to true, which is what BeamUpgrade
		// uses to decide whether to consume its item. A repeat apply returns false and changes
		// nothing.
		if (stack == null) return false;

    	NBTTagCompound tag = stack.func_77978_p();

		if (tag == null)
		{
			tag = new NBTTagCompound();
			stack.func_77982_d(tag);
		}

		if (tag.func_74767_n(upgrade)) return false;

		tag.func_74757_a(upgrade, true);
		stack.func_77982_d(tag);

		return true;
	}

    @Override
	public void removeUpgrade(ItemStack stack, String upgrade, @Nullable EntityPlayer player)
	{
		if (stack == null) return;

    	NBTTagCompound tag = stack.func_77978_p();

		if (tag == null)
		{
			tag = new NBTTagCompound();
			stack.func_77982_d(tag);
		}

		// The flag is written as false rather than removed, and hasUpgrade reads that the same as
		// an absent flag.
		tag.func_74757_a(upgrade, false);
		stack.func_77982_d(tag);
	}

    @Override
	public boolean hasUpgrade(ItemStack stack, String upgrade, @Nullable EntityPlayer player)
	{
    	// Read-only: unlike applyUpgrade, it never attaches a compound to the stack.
    	if (stack == null) return false;

		NBTTagCompound tag = stack.func_77978_p();

		if (tag != null)
			return tag.func_74767_n(upgrade);

		return false;
	}

	@Override
	public boolean upgradeEnabled(ItemStack stack, String upgrade, EntityPlayer player)
	{
		if (stack == null) return false;

		// Enabled means not marked true in the nested "disabled" compound (NBT type id 10 is a
		// compound). With no compound at all the result is false, while an upgrade never mentioned
		// in "disabled" reads as enabled. This read also stores an empty "disabled" compound when
		// one is missing.
		NBTTagCompound tag = stack.func_77978_p();

		if (tag != null)
		{
			NBTTagCompound disabled;
	        if (!tag.func_150297_b("disabled", 10))
	        {
	            disabled = new NBTTagCompound();
	            tag.func_74782_a("disabled", disabled);
	        }
	        else
	        {
	            disabled = tag.func_74775_l("disabled");
	        }

			return !disabled.func_74767_n(upgrade);
		}

		return false;
	}

	@Override
	public void setEnabled(ItemStack stack, String upgrade, EntityPlayer player,  boolean enabled)
	{
		if (stack == null) return;

    	NBTTagCompound tag = stack.func_77978_p();

		if (tag == null)
		{
			tag = new NBTTagCompound();
			stack.func_77982_d(tag);
		}

		NBTTagCompound disabled;
        if (!tag.func_150297_b("disabled", 10))
        {
            disabled = new NBTTagCompound();
            tag.func_74782_a("disabled", disabled);
        }
        else
        {
            disabled = tag.func_74775_l("disabled");
        }

        // Stores the inverse, so disabling writes true under the upgrade name inside "disabled";
        // the upgrade flag itself is left unchanged.
        disabled.func_74757_a(upgrade, !enabled);
	}

	@Override
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack)
    {
        // Returning true tells Forge to stop its default swing handling for this item.
        return true;
    }

	@Override
	public EnumRarity func_77613_e(ItemStack stack)
	{
	    return EnumRarity.rare;
	}

	@Override
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
	{
	    // Returning true makes Forge skip the normal attack, so hitting an entity with the beam
	    // deals no melee damage.
	    return true;
	}

	@Override
    public void func_77622_d(ItemStack stack, World world, EntityPlayer player)
    {
    	// Marks the power beam as owned in the player's data, then passes
    	// MC3Achievements.powerbeam with a count of 1 to the player.
    	MC3DataPlayer data = MC3DataPlayer.get(player);
		data.setEntry("inventory.beams.power", true);

		player.func_71064_a(MC3Achievements.powerbeam, 1);
    }

	@Override
    public boolean onBlockStartBreak(ItemStack itemstack, int x, int y, int z, EntityPlayer player)
    {
        // Returning true makes Forge prevent the block from being broken while the beam is used on
        // it.
        return true;
    }
}
