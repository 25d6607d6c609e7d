// Stand-in for the Tinkers' Construct API (stubs/): the members the mod calls.
package tconstruct.library.util;

/** An item that shapes what is cast on it (a pattern or cast). */
public interface IPattern
{
}
