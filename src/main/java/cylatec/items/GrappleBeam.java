package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.MC3DataPlayer;
import cylatec.api.MC3CreativeTabs;
import cylatec.client.models.ModelRendererTexture;
import cylatec.utils.ClientUtil;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * The grapple beam. Using it makes it the player's grapple item and unlocks its log book entry;
 * a grapple lock then swings the player on its beam.
 */
public class GrappleBeam extends Item implements IGrapple
{
	/** The part on the player's left arm, made for the first player model it is asked for. */
	@SideOnly(Side.CLIENT)
	private static ModelRendererTexture part;

	public GrappleBeam()
	{
		this.field_77777_bU = 1;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedUpgrades);
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (world.field_72995_K) return stack;
		MC3DataPlayer data = MC3DataPlayer.get(player);
		data.setGrappleItem(stack.func_77946_l());
		data.setEntry("inventory.upgrades.grapple", true);
		return stack;
	}

	/** The left hand: 0.3125 out from the shoulder and 0.625 down the arm. */
	@Override
	public Vec3 getGrappleAttachOffset(ItemStack stack, EntityPlayer player)
	{
		return Vec3.func_72443_a(0.3125D, -0.625D, 0D);
	}

	/** A box around the left hand. */
	@Override
	@SideOnly(Side.CLIENT)
	public ModelRendererTexture getModelBasePart(ItemStack stack, EntityPlayer player, RenderPlayer renderer)
	{
		if (part == null)
		{
			part = new ModelRendererTexture(renderer.field_77109_a, 0, 0, new ResourceLocation("mc3", "textures/models/grapplebeam.png"));
			part.func_78789_a(-1.5F, 6F, -2.5F, 5, 5, 5);
		}
		return part;
	}

	/** A straight rope from the hand to the grapple point. */
	@Override
	@SideOnly(Side.CLIENT)
	public void renderBeam(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		ClientUtil.renderRope(x1, y1, z1, x2 - x1, y2 - y1, z2 - z1, 0D);
	}
}
