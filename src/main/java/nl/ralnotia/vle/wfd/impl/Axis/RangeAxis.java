/*
 * Wraps the generated Range bean, passing begin, end and interval straight through without
 * checking their order or sign.
 */
package nl.ralnotia.vle.wfd.impl.Axis;

import java.math.BigDecimal;

import nl.ralnotia.vle.htopology.Range;
import nl.ralnotia.vle.wfd.RangeI;

public class RangeAxis extends VLEXMLObjectAxis<Range> implements RangeI {
	public RangeAxis() {
		super(new Range());
	}

	public void setBegin(BigDecimal begin) {
		xmlObject.setBegin(begin);
	}

	public void setEnd(BigDecimal end) {
		xmlObject.setEnd(end);
	}

	public void setInterval(BigDecimal interval) {
		xmlObject.setInterval(interval);
	}
}
