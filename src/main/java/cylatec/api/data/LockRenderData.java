package cylatec.api.data;

/**
 * A lock point to draw, with its distance d and its alpha a. Sorting puts the farthest first, so
 * nearer icons draw on top.
 */
public class LockRenderData implements Comparable<LockRenderData>
{
	public final LockData lock;
	public final float d;
	public final float a;
	/** What a lock on this point locks onto (set by the client's candidate search). */
	public LockOn target;
	
	public LockRenderData(LockData lock, float d, float a)
	{
		this.lock = lock;
		this.d = d;
		this.a = a;
	}
	
	@Override
	public int compareTo(LockRenderData other)
	{
		return Float.compare(other.d, d);
	}
}
