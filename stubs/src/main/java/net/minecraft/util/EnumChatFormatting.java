// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.util;

import java.util.regex.Pattern;

public enum EnumChatFormatting
{
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
	DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
	OBFUSCATED('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

	private static final Pattern formattingCodePattern = Pattern.compile("(?i)\u00a7[0-9A-FK-OR]");
	private final char formattingCode;

	private EnumChatFormatting(char code)
	{
		formattingCode = code;
	}

	public String toString() { return "\u00a7" + formattingCode; }

	public static String func_110646_a(String s)
	{
		return s == null ? null : formattingCodePattern.matcher(s).replaceAll("");
	}
}
