/*
 * A numeric range given by begin, end and interval as BigDecimal values, used by task farming.
 */
package nl.ralnotia.vle.wfd;

import java.math.BigDecimal;

public interface RangeI extends VLEXMLObject {
	void setBegin(BigDecimal begin);

	void setEnd(BigDecimal end);

	void setInterval(BigDecimal interval);
}
