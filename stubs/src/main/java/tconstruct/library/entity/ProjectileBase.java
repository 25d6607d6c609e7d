// Stand-in for the Tinkers' Construct API (stubs/): the members the mod calls.
package tconstruct.library.entity;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A thrown or shot tool; it carries the tool stack it came from. */
public abstract class ProjectileBase extends Entity
{
	public ItemStack returnStack;

	public ProjectileBase(World world)
	{
		super(world);
	}

	public ItemStack getEntityItem()
	{
		return returnStack;
	}
}
