package cylatec.client.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * A model part with its own texture, so it can hang on another model (a grapple on the player's
 * arm): it binds its texture for its own draw and binds the texture that was bound before again.
 */
@SideOnly(Side.CLIENT)
public class ModelRendererTexture extends ModelRenderer
{
	public ResourceLocation texture;

	public ModelRendererTexture(ModelBase model, int u, int v, ResourceLocation texture)
	{
		super(model, u, v);
		this.texture = texture;
	}

	@Override
	public void func_78785_a(float scale)
	{
		int previous = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		super.func_78785_a(scale);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, previous);
	}
}
