package com.zalsavan.platform.common.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a Chinese address into its administrative parts.
 */
public final class AddressUtil {

	/** The direct-administered cities, which have no city level under them. */
	private static final Pattern MUNICIPALITY = Pattern.compile("(北京|天津|上海|重庆)市?(?:市辖区)?");
	private static final Pattern PROVINCE = Pattern.compile("\\S{2,10}?(?:省|自治区|特别行政区)");
	/**
	 * 州(?!市) keeps "杭州市" whole: without the lookahead, the lazy match would stop at "杭州" and leave
	 * "市" behind.
	 */
	private static final Pattern CITY = Pattern.compile("[^区县街路号镇乡\\s]{1,12}?(?:自治州|地区|市|州(?!市)|盟)");
	private static final Pattern AREA = Pattern.compile("[^街路号镇乡\\s]{1,12}?(?:区|县|市|旗)");
	private static final Pattern STREET = Pattern.compile("[^号\\s]{1,12}?街道|[^路号\\s]{1,12}?(?:镇|乡)");

	private AddressUtil() {
	}

	/**
	 * The parts of the address, in order:
	 * <ul>
	 * <li>province, city, area, street and the rest (5 parts), e.g. "河北省石家庄市长安区育才街道xx路1号"
	 * gives [河北省, 石家庄市, 长安区, 育才街道, xx路1号];</li>
	 * <li>for a direct-administered city, the city as province, area, street and the rest (4 parts),
	 * e.g. "北京市朝阳区建外街道xx路1号" gives [北京市, 朝阳区, 建外街道, xx路1号].</li>
	 * </ul>
	 * A part that the address lacks is "" in its place. An address that starts with no province
	 * (or is null or blank) gives an empty list.
	 */
	public static List<String> getAddress(String address) {
		List<String> items = new ArrayList<String>();
		if (null == address || address.trim().isEmpty()) {
			return items;
		}
		String rest = address.trim();
		boolean municipality;
		Matcher matcher = MUNICIPALITY.matcher(rest);
		// Municipalities end in 市, not 省, so PROVINCE alone would miss them and the whole address
		// would give an empty list.
		if (matcher.lookingAt()) {
			municipality = true;
			// Output is normalized: "北京", "北京市" and "北京市市辖区" all give 北京市.
			items.add(matcher.group(1) + "市");
		} else {
			matcher = PROVINCE.matcher(rest);
			if (!matcher.lookingAt()) {
				return items;
			}
			municipality = false;
			items.add(matcher.group());
		}
		// Each step trims, so spaces between the parts are ignored.
		rest = rest.substring(matcher.end()).trim();
		if (!municipality) {
			// Municipalities skip the city step, which is why their list has 4 parts, not 5.
			rest = take(CITY, rest, items);
		}
		rest = take(AREA, rest, items);
		rest = take(STREET, rest, items);
		items.add(rest);
		return items;
	}

	/**
	 * Adds the part the pattern finds at the start of text ("" if none) and returns what follows.
	 */
	private static String take(Pattern pattern, String text, List<String> items) {
		Matcher matcher = pattern.matcher(text);
		if (matcher.lookingAt()) {
			items.add(matcher.group());
			return text.substring(matcher.end()).trim();
		}
		// A missing part still adds "", so every part keeps its index in the list.
		items.add("");
		return text;
	}
}
