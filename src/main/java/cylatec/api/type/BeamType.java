/*
 * Keeps a static, ordered registry of beam kinds. Each constructor appends the new instance and
 * takes the current count as its index, so index equals registration order, and the static lookups
 * by index or id read that list. The server constructor stores only the id, while the client one
 * also stores textures, render type, sound and an icon name, which registerIcons later turns into
 * an icon. Subclasses supply firing and cooldown behaviour.
 */
package cylatec.api.type;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public abstract class BeamType extends Type
{
	/**
	 * Shared by every beam type; its first entry is the fallback both lookups return.
	 */
	private static final List<BeamType> types = new ArrayList<BeamType>();
	
	@SideOnly(Side.CLIENT)
	protected String sound;
    @SideOnly(Side.CLIENT)
    protected ResourceLocation tex;
    @SideOnly(Side.CLIENT)
    protected ResourceLocation chargeTex;
	@SideOnly(Side.CLIENT)
    protected int rType;
	@SideOnly(Side.CLIENT)
	public boolean chargeSonic;
	@SideOnly(Side.CLIENT)
	protected String itemIconName;
	@SideOnly(Side.CLIENT)
	protected IIcon itemIcon;
	
	@SideOnly(Side.SERVER)
	public BeamType(String id)
	{
		// types.size() is read before the add on the next line, so the first type gets index 0,
		// the second 1, and so on.
		super(id, types.size());
		types.add(this);
	}
	
	@SideOnly(Side.CLIENT)
	public BeamType(String id, ResourceLocation icon, ResourceLocation tex, ResourceLocation chargeTex, int renderType, boolean chargeSonic, String sound, String itemIconName)
    {
        super(id, icon, types.size());
        types.add(this);
        this.tex = tex;
        this.chargeTex = chargeTex;
        this.rType = renderType;
        this.chargeSonic = chargeSonic;
        this.sound = sound;
        this.itemIconName = itemIconName;
    }

    @SideOnly(Side.CLIENT)
    public ResourceLocation getTex(ItemStack stack)
    {
        return tex;
    }
    
    @SideOnly(Side.CLIENT)
    public ResourceLocation getChargeTex(ItemStack stack)
    {
    	return chargeTex;
    }
    
    @SideOnly(Side.CLIENT)
    public int getRenderType(ItemStack stack)
    {
        return rType;
    }
    
    @SideOnly(Side.CLIENT)
    public String getSound(ItemStack stack)
    {
    	return sound;
    }
    
    @SideOnly(Side.CLIENT)
    public IIcon getItemIcon(ItemStack stack)
    {
        return itemIcon;
    }
    
    @SideOnly(Side.CLIENT)
    protected void registerIcon(IIconRegister icons)
    {
        // itemIcon stays null until registerIcons reaches this type.
        itemIcon = icons.func_94245_a(itemIconName);
    }
    
    public static int getTypes()
    {
        return types.size();
    }
    
    public static BeamType getType(int id)
    {
        // Only ids at or above the count fall back to the first type; with three types, id 5 gives
        // index 0. With no types registered, the fallback get(0) throws.
        if (id < types.size())
            return types.get(id);
        return types.get(0);

    }

    public static BeamType getType(String name)
    {
        // Scans in registration order, so with duplicate ids the earliest wins; an unknown or null
        // name falls back to the first type.
        for (BeamType type : types)
        {
            if (type.getID().equals(name))
            {
                return type;
            }
        }
        return types.get(0);
    }

    public static BeamType[] getTypeArray()
    {
        // Returns a fresh array, so changing it leaves the registry as it is.
        return types.toArray(new BeamType[0]);
    }
    
    public static void registerIcons(IIconRegister icons)
    {
        for (BeamType type : types)
        {
            type.registerIcon(icons);
        }
    }

    /**
     * Ignores the stack and returns the same id as getID().
     */
    public String getID(ItemStack stack)
    {
    	return ID;
    }
    
	public abstract void fire(EntityPlayer player);
	public abstract void fireCharged(EntityPlayer player, float charge);
	public abstract void fireComboPre(EntityPlayer player);
	public abstract void fireCombo(EntityPlayer player);
	
	public boolean canContinuousFireCombo()
	{
		return false;
	}
	
	/**
	 * Default missile cost that subclasses may override; getContinuousMissileUse gives 0.25F as
	 * its continuous counterpart.
	 */
	public int getMissileUse()
	{
	    return 10;
	}
	
	public float getContinuousMissileUse()
	{
	    return 0.25F;
	}
	
	/** Returns weapon cooldown after firing, in ticks */
	@SideOnly(Side.CLIENT)
	public abstract byte fireCooldown();
	/** Returns weapon cooldown after firing a charged shot, in ticks */
	@SideOnly(Side.CLIENT)
	public abstract byte fireChargedCooldown();
	/** Returns weapon cooldown after using a combo, in ticks */
	@SideOnly(Side.CLIENT)
	public abstract byte fireComboCooldown();
	
	public abstract boolean hasChargeCombo(EntityPlayer player, ItemStack holder);
}
