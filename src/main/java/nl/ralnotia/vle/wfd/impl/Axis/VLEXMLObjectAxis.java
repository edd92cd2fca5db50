package nl.ralnotia.vle.wfd.impl.Axis;

import java.lang.reflect.Array;
import java.util.List;
import java.util.function.Supplier;

import nl.ralnotia.vle.wfd.VLEXMLObject;

/**
 * Holds the generated Axis bean that an object of the workflow description stands for.
 */
public abstract class VLEXMLObjectAxis<T> implements VLEXMLObject {
	protected T xmlObject;

	protected VLEXMLObjectAxis(T xmlObject) {
		this.xmlObject = xmlObject;
	}

	public Object getXMLObject() {
		return xmlObject;
	}

	@SuppressWarnings("unchecked")
	public void setXMLObject(Object xmlObject) {
		this.xmlObject = (T) xmlObject;
	}

	/** The beans of the list's objects, or null for an empty list (as XML gives it back). */
	@SuppressWarnings("unchecked")
	static <B> B[] toArray(List<? extends VLEXMLObject> list, Class<B> type) {
		if (list.isEmpty()) {
			return null;
		}
		B[] array = (B[]) Array.newInstance(type, list.size());
		for (int i = 0; i < array.length; i++) {
			array[i] = type.cast(list.get(i).getXMLObject());
		}
		return array;
	}

	/** Refills the list with one new object per bean. */
	static <W extends VLEXMLObject> void fill(List<? super W> list, Object[] beans, Supplier<W> create) {
		list.clear();
		if (beans != null) {
			for (Object bean : beans) {
				W object = create.get();
				object.setXMLObject(bean);
				list.add(object);
			}
		}
	}
}
