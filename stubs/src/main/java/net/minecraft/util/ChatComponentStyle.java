// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ChatComponentStyle implements IChatComponent
{
	protected List<IChatComponent> field_150264_a = new ArrayList<IChatComponent>();
	private ChatStyle style;

	public ChatStyle func_150256_b()
	{
		if (style == null) style = new ChatStyle();
		return style;
	}

	public Iterator<IChatComponent> iterator()
	{
		List<IChatComponent> all = new ArrayList<IChatComponent>();
		all.add(this);
		for (IChatComponent c : field_150264_a) for (IChatComponent d : c) all.add(d);
		return all.iterator();
	}

	public final String func_150260_c()
	{
		StringBuilder sb = new StringBuilder();
		for (IChatComponent c : this) sb.append(c.func_150261_e());
		return sb.toString();
	}

	/**
	 * The game prints the style and siblings here; this stub gives the plain text.
	 */
	public String toString() { return func_150260_c(); }
}
