// Stand-in for ForgeMultipart (stubs/): the members the mod calls.
package codechicken.multipart;

/** One part inside a TileMultipart. */
public abstract class TMultiPart
{
}
