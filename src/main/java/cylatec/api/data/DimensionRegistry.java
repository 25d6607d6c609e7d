package cylatec.api.data;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Dimension ids with special rules, filled at start.
 */
public class DimensionRegistry
{
	/** Dark dimensions and the dark damage per hit taken there. */
	public static final Map<Integer, Float> DARKDIMS = new HashMap<Integer, Float>();
	/** Hot dimensions and the heat damage per hit taken there. */
	public static final Map<Integer, Float> HEATDIMS = new HashMap<Integer, Float>();
	/** Light dimensions, whose mobs slowly turn dark, and the dark dimension each one mirrors. */
	public static final Map<Integer, Integer> LIGHTDIMS = new HashMap<Integer, Integer>();
	/** Conversions tried in order. */
	public static final List<IDarkConversion> DARKCONV = new LinkedList<IDarkConversion>();
}
