package cylatec.api.type;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gallador.api.PostProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;

import cylatec.api.client.renderers.IHUD;
import cylatec.api.client.shaders.VisorShaderData;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderBlockOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;

/** Represents an active element of a Visor, such as X-Ray, Night-Vision, etc. */
public class VisorType extends Type
{
	/** All types registered to the Visor category */
	private static final List<VisorType> types = new ArrayList<VisorType>();
	
	/** Attributes about this visor type */
	private final HashMap<IVisorAttribute<?>, Object> attributes = new HashMap<IVisorAttribute<?>, Object>();
	
	// ============================= CLIENT ONLY FIELDS ============================= //
	
	/** The activation sound for this visor type */
	@SideOnly(Side.CLIENT) private ResourceLocation sound;
	/** The shader for this visor type (client only) */
	@SideOnly(Side.CLIENT) private VisorShaderData shader;
	/** Extended Shaders post processor */
	@SideOnly(Side.CLIENT) private PostProcessor postProcessor;
	/** The HUD for this visor type */
	@SideOnly(Side.CLIENT) private IHUD hud;
	
	/** Creates this visor type and registers it */
	@SideOnly(Side.SERVER)
	public VisorType(String id)
	{
	    // The size is read before adding, so the index matches this type's position in the list.
	    super(id, types.size());
		types.add(this);
	}
	
	/** Creates this visor type and registers it */
	@SideOnly(Side.CLIENT)
	public VisorType(String id, ResourceLocation icon, ResourceLocation sound, @Nonnull VisorShaderData shader, PostProcessor postProcessor, @Nonnull IHUD hud)
	{
		// Fields are set before registering, but the index is still the size before the add.
		super(id, icon, types.size());
		this.sound = sound;
		this.shader = shader;
		this.postProcessor = postProcessor;
		this.hud = hud;
		types.add(this);
	}
	
	/** Function to modify the rendered world */
	@SideOnly(Side.CLIENT)
	public void onRenderWorld(RenderWorldLastEvent event, ItemStack holder) {}
	
	/** Function to modify the overlay rendered when the view is underwater or inside solid blocks */
	@SideOnly(Side.CLIENT)
	public void onRenderBlockOverlay(RenderBlockOverlayEvent event, ItemStack holder) {}
	
	/** Returns the sound that plays when switching to this visor type */
	@SideOnly(Side.CLIENT)
	public ResourceLocation getSound()
	{
		return sound;
	}
	
	/** Returns the shader used by this visor type */
	@SideOnly(Side.CLIENT)
	public final VisorShaderData getShader()
	{
		return shader;
	}
	
	/** Returns the post processor used by this visor type */
	@SideOnly(Side.CLIENT)
	public final PostProcessor getPostProcessor()
    {
        return postProcessor;
    }
	
	/** Returns the HUD used by this visor type */
	@SideOnly(Side.CLIENT)
	public IHUD getHUD()
	{
		return hud;
	}
	
	/** Sets an attribute in this Visor Type */
	public <T> void setAttribute(IVisorAttribute<T> attr, T value)
	{
		// Storing null acts as a reset, because getAttribute treats a null value like a missing
		// one.
		attributes.put(attr, value);
	}
	
	/** Returns an attribute in this Visor Type, if it exists. Otherwise, returns the attribute's default value. */
	@SuppressWarnings("unchecked")
	public <T> T getAttribute(IVisorAttribute<T> attr)
	{
		// The lookup uses the attribute's equals and hashCode, so equal attribute objects share
		// one slot.
		Object value = attributes.get(attr);
		if (value == null)
		{
			return attr.getDefault();
		}
		// This unchecked cast holds because setAttribute only accepts values of the attribute's
		// own T.
		return (T) value;
	}
	
	public static int getTypes()
	{
		return types.size();
	}
	
	public static VisorType getType(int id)
	{
		// Ids at or past the end fall back to the first registered visor. With nothing registered
		// this throws.
		if (id < types.size())
			return types.get(id);
		return types.get(0);

	}

	public static VisorType getType(String name)
	{
		for (VisorType type : types)
		{
			if (type.getID().equals(name))
			{
				return type;
			}
		}
		// An unknown name also yields the first visor type, which is indistinguishable from a real
		// match on it.
		return types.get(0);
	}

	public static VisorType[] getTypeArray()
	{
		return types.toArray(new VisorType[0]);
	}
	
	/**
	 * Hooks with empty defaults. The argument is the visor being left or the one being entered.
	 */
	public void onActivated(VisorType oldMode) {}
	
	public void onDeactivated(VisorType newMode) {}
}
