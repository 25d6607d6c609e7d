// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** Text measuring with a plain fixed width of 6 per character (formatting codes take none); drawing does nothing. */
public class FontRenderer
{
	public Random field_78289_c = new Random();

	/** getStringWidth */
	public int func_78256_a(String s)
	{
		if (s == null)
			return 0;
		int w = 0;
		for (int i = 0; i < s.length(); ++i)
		{
			if (s.charAt(i) == '\u00a7' && i + 1 < s.length())
				++i;
			else
				w += 6;
		}
		return w;
	}

	/** drawString: returns the x after the text. */
	public int func_78276_b(String s, int x, int y, int color) { return x + func_78256_a(s); }
	public int func_78261_a(String s, int x, int y, int color) { return x + func_78256_a(s) + 1; }

	/** trimStringToWidth */
	public String func_78269_a(String s, int width)
	{
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < s.length() && func_78256_a(b.toString() + s.charAt(i)) <= width; ++i)
			b.append(s.charAt(i));
		return b.toString();
	}

	/** listFormattedStringToWidth: wraps at spaces (or mid-word when a word is too long) and at newlines. */
	public List func_78271_c(String s, int width)
	{
		List<String> out = new ArrayList<String>();
		for (String line : s.split("\n", -1))
		{
			String cur = "";
			for (String word : line.split(" ", -1))
			{
				String next = cur.isEmpty() ? word : cur + " " + word;
				if (func_78256_a(next) <= width || cur.isEmpty() && func_78256_a(word) <= width)
				{
					cur = next;
					continue;
				}
				if (!cur.isEmpty())
					out.add(cur);
				cur = word;
				while (func_78256_a(cur) > width && width >= 6)
				{
					String head = func_78269_a(cur, width);
					out.add(head);
					cur = cur.substring(head.length());
				}
			}
			out.add(cur);
		}
		return out;
	}

}
