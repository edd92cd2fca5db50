/*
 * Wraps a VLECategory bean; each setter writes its field straight through, so the inherited
 * getXMLObject returns the bean with no copying step.
 */
package nl.ralnotia.vle.wfd.impl.Axis;

import nl.ralnotia.vle.htopology.VLECategory;
import nl.ralnotia.vle.wfd.CategoryI;

public class CategoryAxis extends VLEXMLObjectAxis<VLECategory> implements CategoryI {
	public CategoryAxis() {
		super(new VLECategory());
	}

	public void setCategoryName(String categoryName) {
		xmlObject.setCategoryName(categoryName);
	}

	public void setTaxonomyCode(String taxonomyCode) {
		xmlObject.setTaxonomyCode(taxonomyCode);
	}

	public void setTaxonomyURI(String taxonomyURI) {
		xmlObject.setTaxonomyURI(taxonomyURI);
	}

	public void setTaxonomyValue(String taxonomyValue) {
		xmlObject.setTaxonomyValue(taxonomyValue);
	}
}
