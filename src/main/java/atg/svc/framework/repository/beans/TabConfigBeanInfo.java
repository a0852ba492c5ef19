/*
 * Builds JavaBeans introspection metadata for TabConfig entirely in its constructor. It creates a
 * bean descriptor tagged with the sort string "tabconfig" and a supported-queries value, plus six
 * property descriptors, and passes them all straight to BeanInfoImpl. Each descriptor ends in an
 * Object array of alternating attribute names and values covering cascade, cache, query, required,
 * read and write flags and a type name. The class keeps no state of its own, so whatever a
 * JavaBeans tool learns later comes from BeanInfoImpl working on these arguments. Its layout
 * matches the SkinInstance metadata and differs only in the class, names and property list.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.BeanDescriptorImpl;
import atg.repository.tojava.runtime.BeanInfoImpl;
import atg.repository.tojava.runtime.PropertyDescriptorImpl;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

/**
 * Adds nothing to BeanInfoImpl. Under the JavaBeans naming convention, java.beans.Introspector
 * looks for a class named TabConfigBeanInfo in TabConfig's package. Renaming or moving either type
 * breaks that pairing, and introspection then falls back to plain reflection.
 */
public class TabConfigBeanInfo extends BeanInfoImpl {
	
	/**
	 * No exception is caught, so an IntrospectionException from any descriptor reaches the caller
	 * and no TabConfigBeanInfo is created. A fault in one property therefore withholds the
	 * metadata for all six. Every run of this constructor builds the full descriptor set again,
	 * including the deserialize call.
	 */
	public TabConfigBeanInfo() throws IntrospectionException {
	    // Properties are listed alphabetically. configType is enumerated, with useCodeForValue
	    // given as the String "false". enabledYn and visibleYn are booleans, and id, tabId and
	    // userId are strings. Only id has IsIdProperty set to TRUE. All six are cacheable,
	    // queryable, required, readable and writable, and none cascades or is multi-valued. Unlike
	    // SkinInstance's enabledYn, no property here carries a DefaultValue entry. The
	    // Object-then-PropertyDescriptor[] cast succeeds only if PropertyDescriptorImpl subclasses
	    // PropertyDescriptor. The SupportedQueries literal repeats the SkinInstance one, so a
	    // change meant for both must be made twice.
	    super(
		    new BeanDescriptorImpl(atg.svc.framework.repository.beans.TabConfig.class, null, "TabConfig", null, "TabConfig", null, false, false, false, 
		    new Object[] {
			    "atg.datamodel.DisplaySortString", "tabconfig", 
			    "atg.repository.query.SupportedQueries", deserialize("aced0005737200256174672e7265706f7369746f72792e71756572792e537570706f727465645175657269657315a1c91561aab9b40200185a00126d416e645175657279537570706f727465645a00196d436f6d70617269736f6e5175657279537570706f727465645a00216d436f6e7374616e74517565727945787072657373696f6e537570706f727465645a001e6d436f756e74517565727945787072657373696f6e537570706f727465645a00226d456c656d656e744174517565727945787072657373696f6e537570706f727465645a00186d496e466f6c646572735175657279537570706f727465645a001a6d496e636c75646573416c6c5175657279537570706f727465645a001a6d496e636c75646573416e795175657279537570706f727465645a001b6d496e636c756465734974656d5175657279537570706f727465645a00176d496e636c756465735175657279537570706f727465645a00206d496e6465784f66517565727945787072657373696f6e537570706f727465645a00156d49734e756c6c5175657279537570706f727465645a00166d4d6174636849645175657279537570706f727465645a00126d4e6f745175657279537570706f727465645a00116d4f725175657279537570706f727465645a00206d5061747465726e4d6174636849676e6f726543617365537570706f727465645a001b6d5061747465726e4d617463685175657279537570706f727465645a002d6d50726f70657274794f6645787072657373696f6e517565727945787072657373696f6e537570706f727465645a00216d50726f7065727479517565727945787072657373696f6e537570706f727465645a001b6d5265666572656e63656442795175657279537570706f727465645a001c6d5465787453656172636850726f7065727479537570706f727465645a00196d546578745365617263685175657279537570706f727465645a001c6d556e636f6e73747261696e65645175657279537570706f727465645b00126d54657874536561726368466f726d6174737400135b4c6a6176612f6c616e672f537472696e673b78700101010000010001010100010101010101010101000101757200135b4c6a6176612e6c616e672e537472696e673badd256e7e91d7b47020000787000000000") }), 
		    (PropertyDescriptor[])(Object)new PropertyDescriptorImpl[] {
			    new PropertyDescriptorImpl("configType", atg.svc.framework.repository.beans.TabConfig.class, null, "configType", null, "configType", null, false, false, false, null, false, false, 
				    new Object[] {
					    "atg.datamodel.IsCascadeDelete", Boolean.FALSE, 
					    "atg.datamodel.IsCascadeInsert", Boolean.FALSE, 
					    "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, 
					    "atg.datamodel.IsCacheable", Boolean.TRUE, 
					    "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, 
					    "atg.datamodel.IsDerived", Boolean.FALSE, 
					    "atg.datamodel.IsIdProperty", Boolean.FALSE, 
					    "atg.datamodel.IsMultiValued", Boolean.FALSE, 
					    "atg.datamodel.IsQueryable", Boolean.TRUE, 
					    "atg.datamodel.IsRequired", Boolean.TRUE, 
					    "atg.datamodel.IsReadable", Boolean.TRUE, 
					    "atg.datamodel.IsWritable", Boolean.TRUE, 
					    "atg.datamodel.TypeName", "enumerated", 
					    "useCodeForValue", "false"
				    }),
			    new PropertyDescriptorImpl("enabledYn", atg.svc.framework.repository.beans.TabConfig.class, null, "enabledYn", null, "enabledYn", null, false, false, false, null, false, false, 
				    new Object[] {
					    "atg.datamodel.IsCascadeDelete", Boolean.FALSE, 
					    "atg.datamodel.IsCascadeInsert", Boolean.FALSE, 
					    "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, 
					    "atg.datamodel.IsCacheable", Boolean.TRUE, 
					    "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, 
					    "atg.datamodel.IsDerived", Boolean.FALSE, 
					    "atg.datamodel.IsIdProperty", Boolean.FALSE, 
					    "atg.datamodel.IsMultiValued", Boolean.FALSE, 
					    "atg.datamodel.IsQueryable", Boolean.TRUE, 
					    "atg.datamodel.IsRequired", Boolean.TRUE, 
					    "atg.datamodel.IsReadable", Boolean.TRUE, 
					    "atg.datamodel.IsWritable", Boolean.TRUE, 
					    "atg.datamodel.TypeName", "boolean"
				    }),
			    new PropertyDescriptorImpl("id", atg.svc.framework.repository.beans.TabConfig.class, null, "id", null, "id", null, false, false, false, null, false, false, 
				    new Object[] {
					    "atg.datamodel.IsCascadeDelete", Boolean.FALSE, 
					    "atg.datamodel.IsCascadeInsert", Boolean.FALSE, 
					    "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, 
					    "atg.datamodel.IsCacheable", Boolean.TRUE, 
					    "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, 
					    "atg.datamodel.IsDerived", Boolean.FALSE, 
					    "atg.datamodel.IsIdProperty", Boolean.TRUE, 
					    "atg.datamodel.IsMultiValued", Boolean.FALSE, 
					    "atg.datamodel.IsQueryable", Boolean.TRUE, 
					    "atg.datamodel.IsRequired", Boolean.TRUE, 
					    "atg.datamodel.IsReadable", Boolean.TRUE, 
					    "atg.datamodel.IsWritable", Boolean.TRUE, 
					    "atg.datamodel.TypeName", "string"
				    }),
			    new PropertyDescriptorImpl("tabId", atg.svc.framework.repository.beans.TabConfig.class, null, "tabId", null, "tabId", null, false, false, false, null, false, false, 
				    new Object[] {
					    "atg.datamodel.IsCascadeDelete", Boolean.FALSE, 
					    "atg.datamodel.IsCascadeInsert", Boolean.FALSE, 
					    "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, 
					    "atg.datamodel.IsCacheable", Boolean.TRUE, 
					    "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, 
					    "atg.datamodel.IsDerived", Boolean.FALSE, 
					    "atg.datamodel.IsIdProperty", Boolean.FALSE, 
					    "atg.datamodel.IsMultiValued", Boolean.FALSE, 
					    "atg.datamodel.IsQueryable", Boolean.TRUE, 
					    "atg.datamodel.IsRequired", Boolean.TRUE, 
					    "atg.datamodel.IsReadable", Boolean.TRUE, 
					    "atg.datamodel.IsWritable", Boolean.TRUE, 
					    "atg.datamodel.TypeName", "string"
				    }),
			    new PropertyDescriptorImpl("userId", atg.svc.framework.repository.beans.TabConfig.class, null, "userId", null, "userId", null, false, false, false, null, false, false, 
				    new Object[] {
					    "atg.datamodel.IsCascadeDelete", Boolean.FALSE, 
					    "atg.datamodel.IsCascadeInsert", Boolean.FALSE, 
					    "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, 
					    "atg.datamodel.IsCacheable", Boolean.TRUE, 
					    "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, 
					    "atg.datamodel.IsDerived", Boolean.FALSE, 
					    "atg.datamodel.IsIdProperty", Boolean.FALSE, 
					    "atg.datamodel.IsMultiValued", Boolean.FALSE, 
					    "atg.datamodel.IsQueryable", Boolean.TRUE, 
					    "atg.datamodel.IsRequired", Boolean.TRUE, 
					    "atg.datamodel.IsReadable", Boolean.TRUE, 
					    "atg.datamodel.IsWritable", Boolean.TRUE, 
					    "atg.datamodel.TypeName", "string"
				    }),
			    new PropertyDescriptorImpl("visibleYn", atg.svc.framework.repository.beans.TabConfig.class, null, "visibleYn", null, "visibleYn", null, false, false, false, null, false, false, 
				    new Object[] {
					    "atg.datamodel.IsCascadeDelete", Boolean.FALSE, 
					    "atg.datamodel.IsCascadeInsert", Boolean.FALSE, 
					    "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, 
					    "atg.datamodel.IsCacheable", Boolean.TRUE, 
					    "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, 
					    "atg.datamodel.IsDerived", Boolean.FALSE, 
					    "atg.datamodel.IsIdProperty", Boolean.FALSE, 
					    "atg.datamodel.IsMultiValued", Boolean.FALSE, 
					    "atg.datamodel.IsQueryable", Boolean.TRUE, 
					    "atg.datamodel.IsRequired", Boolean.TRUE, 
					    "atg.datamodel.IsReadable", Boolean.TRUE, 
					    "atg.datamodel.IsWritable", Boolean.TRUE, 
					    "atg.datamodel.TypeName", "boolean"
				    })
		    }
		);
	}
}
