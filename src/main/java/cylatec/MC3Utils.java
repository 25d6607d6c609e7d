/*
 * Client-only ray picking from the viewing entity. getMouseOver finds the nearest block or entity
 * within a reach. getDistantSpawnCoords turns a block hit into the centre of the block next to the
 * hit face.
 */
package cylatec;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Facing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public class MC3Utils {

	@SideOnly(Side.CLIENT)
	public static MovingObjectPosition getMouseOver(double reach) {
		Minecraft mc = Minecraft.func_71410_x();
		MovingObjectPosition objectMouseOver = null;

		if(mc.field_71451_h != null) {
			if(mc.field_71441_e != null) {
				objectMouseOver = mc.field_71451_h.func_70614_a(reach, 0);
				double closestDistance = reach;
				Vec3 eyePos = mc.field_71451_h.func_70666_h(0F);

				if(objectMouseOver != null) {
					closestDistance = objectMouseOver.field_72307_f.func_72438_d(eyePos);
				}

				Vec3 lookVec = mc.field_71451_h.func_70676_i(0F);
				Vec3 endPos = eyePos.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
				Entity pointedEntity = null;
				Vec3 hitVec = null;
				float expand = 1F;
				// A quick first filter: only entities inside the swept box are tested exactly.
				List entities = mc.field_71441_e.func_72839_b(mc.field_71451_h, mc.field_71451_h.field_70121_D.func_72321_a(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach).func_72314_b(expand, expand, expand));
				double pointedDistance = closestDistance;

				for(Object element : entities) {
					Entity entity = (Entity) element;

					if(entity.func_70067_L()) {
						float borderSize = entity.func_70111_Y();
						// Each entity's box is grown by its own border size before the ray test.
						AxisAlignedBB aabb = entity.field_70121_D.func_72314_b(borderSize, borderSize, borderSize);
						MovingObjectPosition intercept = aabb.func_72327_a(eyePos, endPos);

						if(aabb.func_72318_a(eyePos)) {
							if(0.0D < pointedDistance || pointedDistance == 0.0D) {
								pointedEntity = entity;
								hitVec = intercept == null ? eyePos : intercept.field_72307_f;
								pointedDistance = 0.0D;
							}
						} else if(intercept != null) {
							double hitDistance = eyePos.func_72438_d(intercept.field_72307_f);

							if(hitDistance < pointedDistance || pointedDistance == 0.0D) {
								// The mounted entity that does not allow rider interaction is
								// picked only if the best distance so far is 0, and it never
								// lowers that distance.
								if(entity == mc.field_71451_h.field_70154_o && !entity.canRiderInteract()) {
									if(pointedDistance == 0.0D) {
										pointedEntity = entity;
										hitVec = intercept.field_72307_f;
									}
								} else {
									pointedEntity = entity;
									hitVec = intercept.field_72307_f;
									pointedDistance = hitDistance;
								}
							}
						}
					}
				}

				if(pointedEntity != null && (pointedDistance < closestDistance || objectMouseOver == null)) {
					objectMouseOver = new MovingObjectPosition(pointedEntity, hitVec);
				}
			}
		}

		return objectMouseOver;
	}

	@SideOnly(Side.CLIENT)
	public static double[] getDistantSpawnCoords(double maxReach) {
		// Returns null for a miss or an entity hit. The block is looked up before the face offset,
		// so the y offset depends on the hit block, not the adjacent one. A hit at (10, 64, -3) on
		// a face with offsets (0, 1, 0) and no y offset gives (10.5, 65.0, -2.5).
		MovingObjectPosition pos = getMouseOver(maxReach);

		if(pos != null && pos.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
			int x = pos.field_72311_b;
			int y = pos.field_72312_c;
			int z = pos.field_72309_d;

			Block block = Minecraft.func_71410_x().field_71439_g.field_70170_p.func_147439_a(x, y, z);

			x += Facing.field_71586_b[pos.field_72310_e];
			y += Facing.field_71587_c[pos.field_72310_e];
			z += Facing.field_71585_d[pos.field_72310_e];

			double yOffset = 0D;
			// On face 1 with func_149645_b() equal to 11, y is raised by 0.5.
			if(pos.field_72310_e == 1 && block.func_149645_b() == 11) {
				yOffset = 0.5D;
			}

			return new double[]{x + 0.5D, y + yOffset, z + 0.5D};
		}

		return null;
	}


}
