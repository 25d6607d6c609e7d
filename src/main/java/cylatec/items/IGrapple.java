package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.client.models.ModelRendererTexture;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Vec3;

/**
 * An item a player can grapple with: where its beam leaves the arm, the part drawn on the arm and
 * the beam itself.
 */
public interface IGrapple
{
	/** Offset of the beam's start from the player's arm, before the arm's rotation. */
	public Vec3 getGrappleAttachOffset(ItemStack stack, EntityPlayer player);

	@SideOnly(Side.CLIENT)
	public ModelRendererTexture getModelBasePart(ItemStack stack, EntityPlayer player, RenderPlayer renderer);

	@SideOnly(Side.CLIENT)
	public void renderBeam(double x1, double y1, double z1, double x2, double y2, double z2);
}
