/*
 * Describes a category by a name and a taxonomy code, URI and value.
 */
package nl.ralnotia.vle.wfd;

public interface CategoryI extends VLEXMLObject {
	void setCategoryName(String categoryName);

	void setTaxonomyCode(String taxonomyCode);

	void setTaxonomyURI(String taxonomyURI);

	void setTaxonomyValue(String taxonomyValue);
}
