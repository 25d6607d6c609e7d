/*
 * Base for registered types that holds the string id and the list index the subclass passes in,
 * plus an icon on the client only, with one constructor for each side. hasUpgrade asks APIUtils
 * whether the upgrade named by this id is active on the holder stack for the player; its item
 * argument is not used.
 */
package cylatec.api.type;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.item.IItemUpgradable;
import cylatec.api.util.APIUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public abstract class Type
{
    protected final String ID;
    public final int index;

    @SideOnly(Side.CLIENT)
    protected ResourceLocation icon;

    @SideOnly(Side.SERVER)
    public Type(String id, int index)
    {
        ID = id;
        this.index = index;
    }

    @SideOnly(Side.CLIENT)
    public Type(String id, ResourceLocation icon, int index)
    {
        ID = id;
        this.icon = icon;
        this.index = index;
    }

    @SideOnly(Side.CLIENT)
    public ResourceLocation getIcon(ItemStack stack)
    {
        return icon;
    }

    public String getID()
    {
        return ID;
    }
    
    public boolean hasUpgrade(EntityPlayer player, IItemUpgradable item, ItemStack holder)
    {
    	return APIUtils.isUpgradeActive(holder, ID, player);
    }
}
