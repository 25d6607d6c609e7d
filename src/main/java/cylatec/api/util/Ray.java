/*
 * Tests a line segment against axis-aligned boxes using the slab method; the segment runs from
 * orig to orig+dir, so parameter t covers 0 to 1. The constructor precomputes each axis's
 * reciprocal direction and sign once, so one Ray can be reused against many boxes.
 * intersectPointsLength clips the segment against the x, y and z slabs in turn, keeps the latest
 * entry and earliest exit with the face of each, and clamps both points to the segment. The
 * ray-trace helpers in APIUtils build one Ray per trace and test it against entity bounding boxes
 * and block collision boxes.
 */
package cylatec.api.util;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;
import net.minecraftforge.common.util.ForgeDirection;

public class Ray {
	
  /**
   * Components of inv_dir stay 0 wherever dir is 0; those axes are handled by the parallel
   * branches, which test dir rather than inv_dir.
   */
  final public Vec3 orig, dir,inv_dir;
  final public boolean[] sign = new boolean[3];

  public Ray(Vec3 orig, Vec3 dir) {
	this.orig = orig;
	this.dir = dir;
	this.inv_dir = Vec3.func_72443_a(0,0,0);
	if(dir.field_72450_a!=0) inv_dir.field_72450_a = 1.0D / dir.field_72450_a;
	if(dir.field_72448_b!=0) inv_dir.field_72448_b = 1.0D / dir.field_72448_b;
	if(dir.field_72449_c!=0) inv_dir.field_72449_c = 1.0D / dir.field_72449_c;
	// True where the ray travels toward negative coordinates on that axis; a zero component gives
	// false.
	sign[0] = (inv_dir.field_72450_a < 0);
	sign[1] = (inv_dir.field_72448_b < 0);
	sign[2] = (inv_dir.field_72449_c < 0);
  }
  
  /**
   * Remember, only care about intersections between x and x+dx basically.
   * @param box The area to be checked for intersections.
   * @return IntersectData if an intersection occurred. contains the hit and other such info.
   */
  public IntersectData intersectPointsLength(AxisAlignedBB box)
  {
	  double txmin, txmax, tymin, tymax, tzmin, tzmax;
	  if(dir.field_72450_a!=0)
	  {
		  // A negative direction enters through the max face. Example: orig.x 5, dir.x -2, box x 1
		  // to 3 gives txmin (3-5)*-0.5 = 1 and txmax (1-5)*-0.5 = 2.
		  txmin = ((sign[0] ? box.field_72336_d : box.field_72340_a) - orig.field_72450_a) * inv_dir.field_72450_a;
		  txmax = ((sign[0] ? box.field_72340_a : box.field_72336_d) - orig.field_72450_a) * inv_dir.field_72450_a;
	  }
	  else
	  {
		  // a ray parallel to this axis can only hit if it starts within the box's slab
		  if(orig.field_72450_a < box.field_72340_a || orig.field_72450_a > box.field_72336_d) return null;
		  txmin = Double.NEGATIVE_INFINITY;
		  txmax = Double.POSITIVE_INFINITY;
	  }
	  if(dir.field_72448_b!=0)
	  {
		  tymin = ((sign[1] ? box.field_72337_e : box.field_72338_b) - orig.field_72448_b) * inv_dir.field_72448_b;
		  tymax = ((sign[1] ? box.field_72338_b : box.field_72337_e) - orig.field_72448_b) * inv_dir.field_72448_b;
	  }
	  else
	  {
		  if(orig.field_72448_b < box.field_72338_b || orig.field_72448_b > box.field_72337_e) return null;
		  tymin = Double.NEGATIVE_INFINITY;
		  tymax = Double.POSITIVE_INFINITY;
	  }
	  if(dir.field_72449_c!=0)
	  {
		  tzmin = ((sign[2] ? box.field_72334_f : box.field_72339_c) - orig.field_72449_c) * inv_dir.field_72449_c;
		  tzmax = ((sign[2] ? box.field_72339_c : box.field_72334_f) - orig.field_72449_c) * inv_dir.field_72449_c;
	  }
	  else
	  {
		  if(orig.field_72449_c < box.field_72339_c || orig.field_72449_c > box.field_72334_f) return null;
		  tzmin = Double.NEGATIVE_INFINITY;
		  tzmax = Double.POSITIVE_INFINITY;
	  }
	  double tmin,tmax;
	  ForgeDirection side1,side2;
	  
	  // The entry is the largest of the three slab entries, and side1 is the face on that axis.
	  if ((tymin > txmin))
		{
			
			if ((tzmin > tymin))
			{
				tmin = tzmin;
				side1=sign[2]?ForgeDirection.SOUTH:ForgeDirection.NORTH;
			}
			else
			{
				tmin = tymin;
				side1=sign[1]?ForgeDirection.UP:ForgeDirection.DOWN;
			}
		}
		else
		{
			if ((tzmin > txmin))
			{
				tmin = tzmin;
				side1=sign[2]?ForgeDirection.SOUTH:ForgeDirection.NORTH;
			}
			else
			{
				tmin = txmin;
				side1=sign[0]?ForgeDirection.EAST:ForgeDirection.WEST;
			}
		}
		
		// The exit is the smallest slab exit, and side2 is the face on that axis.
		if ((tymax < txmax))
		{
			
			if ((tzmax < tymax))
			{
				tmax = tzmax;
				side2=sign[2]?ForgeDirection.NORTH:ForgeDirection.SOUTH;
			}
			else
			{
				tmax = tymax;
				side2=sign[1]?ForgeDirection.DOWN:ForgeDirection.UP;
			}
		}
		else
		{
			
			if ((tzmax < txmax))
			{
				tmax = tzmax;
				side2=sign[2]?ForgeDirection.NORTH:ForgeDirection.SOUTH;
			}
			else
			{
				tmax = txmax;
				side2=sign[0]?ForgeDirection.WEST:ForgeDirection.EAST;
			}
		}

		// Returns null if entry comes after the segment end, exit comes before its start, or the
		// slabs never overlap.
		if ((tmin > 1) || (0 > tmax) || (tmin > tmax)) return null;
		
		Vec3 hit1;
		Vec3 hit2;
		double l=0;
		// When the segment starts inside the box, hit1 is the origin and l stays 0.
		if (tmin <= 0)
		{
			hit1=Vec3.func_72443_a(orig.field_72450_a, orig.field_72448_b, orig.field_72449_c);
		}
		else
		{
			hit1=Vec3.func_72443_a(orig.field_72450_a + dir.field_72450_a * tmin, orig.field_72448_b + dir.field_72448_b * tmin, orig.field_72449_c + dir.field_72449_c * tmin);
			l=tmin;
		}
		// An exit beyond the segment is clamped to its end point.
		if (tmax >= 1)
		{
			hit2=Vec3.func_72443_a(orig.field_72450_a + dir.field_72450_a, orig.field_72448_b + dir.field_72448_b, orig.field_72449_c + dir.field_72449_c);
			
		}
		else
		{
			hit2=Vec3.func_72443_a(orig.field_72450_a + dir.field_72450_a * tmax, orig.field_72448_b + dir.field_72448_b * tmax, orig.field_72449_c + dir.field_72449_c * tmax);
			
		}
		// l is a fraction of dir, not a block distance: tmin 0.25 with a dir 8 blocks long means
		// entry 2 blocks along.
		return new IntersectData(hit1,side1,hit2,side2,l);
  }
}
