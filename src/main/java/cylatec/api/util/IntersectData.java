package cylatec.api.util;

import net.minecraft.entity.Entity;
import net.minecraft.util.Vec3;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Where a ray enters (hit1, side1) and leaves (hit2, side2) a box, and what the box belongs to.
 * l is the entry fraction along the ray, so natural order is nearest first.
 */
public class IntersectData implements Comparable<IntersectData>
{
	public final Vec3 hit1, hit2;
	public final ForgeDirection side1, side2;
	public final double l;
	
	public boolean isBlock;
	public int bX, bY, bZ;
	public Entity entityHit;
	
	public IntersectData(Vec3 hit1, ForgeDirection side1, Vec3 hit2, ForgeDirection side2, double l)
	{
		this.hit1 = hit1;
		this.side1 = side1;
		this.hit2 = hit2;
		this.side2 = side2;
		this.l = l;
	}
	
	public void setEntity(Entity entity)
	{
		isBlock = false;
		entityHit = entity;
	}
	
	public void setBlock(int x, int y, int z)
	{
		isBlock = true;
		bX = x;
		bY = y;
		bZ = z;
	}
	
	@Override
	public int compareTo(IntersectData other)
	{
		return Double.compare(l, other.l);
	}
}
