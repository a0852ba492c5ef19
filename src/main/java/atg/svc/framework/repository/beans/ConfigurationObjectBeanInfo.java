/*
 * Supplies java.beans introspection metadata for ConfigurationObject: a bean descriptor plus one
 * property descriptor each for configType, enabledYn, id and userId, matching the getter and
 * setter pairs declared on that interface. By the java.beans naming rule, Introspector looks for a
 * class named ConfigurationObjectBeanInfo when it introspects ConfigurationObject, so renaming
 * either side breaks that pairing. All the metadata is built once in the constructor and handed to
 * BeanInfoImpl, and the class holds no other state.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.BeanDescriptorImpl;
import atg.repository.tojava.runtime.BeanInfoImpl;
import atg.repository.tojava.runtime.PropertyDescriptorImpl;

import java.beans.IntrospectionException;

//--------------------------------------------------------------------------------

public class ConfigurationObjectBeanInfo extends BeanInfoImpl {

	//--------------------------------------
	// Constructors
	//--------------------------------------

	public ConfigurationObjectBeanInfo() throws IntrospectionException	{
		// The bean descriptor's extra attributes are laid out as alternating name and value
		// entries: a display sort string, and under the SupportedQueries name the object that
		// deserialize returns for the long hex literal. Each property descriptor uses the same
		// layout. All four properties are marked required, queryable, readable, writable and
		// cacheable, with no cascading delete, insert or update. They differ only in that id is
		// the sole id property, configType is typed "enumerated" and adds useCodeForValue "false",
		// enabledYn is "boolean", and id and userId are "string". A getter pair added to
		// ConfigurationObject stays undescribed here until a matching descriptor is added.
		super (new BeanDescriptorImpl(
                ConfigurationObject.class,
                null,
                "ConfigurationObject",
                null,
                "ConfigurationObject",
			null,
			false,
			false,
			false,
			new Object[] {
				"atg.datamodel.DisplaySortString",
				"configurationobject",
				"atg.repository.query.SupportedQueries",
				deserialize("aced0005737200256174672e7265706f7369746f72792e71756572792e537570706f727465645175657269657315a1c91561aab9b40200185a00126d416e645175657279537570706f727465645a00196d436f6d70617269736f6e5175657279537570706f727465645a00216d436f6e7374616e74517565727945787072657373696f6e537570706f727465645a001e6d436f756e74517565727945787072657373696f6e537570706f727465645a00226d456c656d656e744174517565727945787072657373696f6e537570706f727465645a00186d496e466f6c646572735175657279537570706f727465645a001a6d496e636c75646573416c6c5175657279537570706f727465645a001a6d496e636c75646573416e795175657279537570706f727465645a001b6d496e636c756465734974656d5175657279537570706f727465645a00176d496e636c756465735175657279537570706f727465645a00206d496e6465784f66517565727945787072657373696f6e537570706f727465645a00156d49734e756c6c5175657279537570706f727465645a00166d4d6174636849645175657279537570706f727465645a00126d4e6f745175657279537570706f727465645a00116d4f725175657279537570706f727465645a00206d5061747465726e4d6174636849676e6f726543617365537570706f727465645a001b6d5061747465726e4d617463685175657279537570706f727465645a002d6d50726f70657274794f6645787072657373696f6e517565727945787072657373696f6e537570706f727465645a00216d50726f7065727479517565727945787072657373696f6e537570706f727465645a001b6d5265666572656e63656442795175657279537570706f727465645a001c6d5465787453656172636850726f7065727479537570706f727465645a00196d546578745365617263685175657279537570706f727465645a001c6d556e636f6e73747261696e65645175657279537570706f727465645b00126d54657874536561726368466f726d6174737400135b4c6a6176612f6c616e672f537472696e673b78700101010000010001010100010101010101010101000101757200135b4c6a6176612e6c616e672e537472696e673badd256e7e91d7b47020000787000000000")
			})
			,
			new PropertyDescriptorImpl[] {
			new PropertyDescriptorImpl(
				"configType",
				ConfigurationObject.class,
				null,
				"configType",
				null,
				"configType",
				null,
				false,
				false,
				false,
				null,
				false,
				false,
				new Object[] {
				"atg.datamodel.IsCascadeDelete",
				Boolean.valueOf("false"),
				"atg.datamodel.IsCascadeInsert",
				Boolean.valueOf("false"),
				"atg.datamodel.IsCascadeUpdate",
				Boolean.valueOf("false"),
				"atg.datamodel.IsCacheable",
				Boolean.valueOf("true"),
				"atg.datamodel.IsCollectionOrMap",
				Boolean.valueOf("false"),
				"atg.datamodel.IsDerived",
				Boolean.valueOf("false"),
				"atg.datamodel.IsIdProperty",
				Boolean.valueOf("false"),
				"atg.datamodel.IsMultiValued",
				Boolean.valueOf("false"),
				"atg.datamodel.IsQueryable",
				Boolean.valueOf("true"),
				"atg.datamodel.IsRequired",
				Boolean.valueOf("true"),
				"atg.datamodel.IsReadable",
				Boolean.valueOf("true"),
				"atg.datamodel.IsWritable",
				Boolean.valueOf("true"),
				"atg.datamodel.TypeName",
				"enumerated",
				"useCodeForValue",
				"false"
			})
			,
			new PropertyDescriptorImpl(
				"enabledYn",
				ConfigurationObject.class,
				null,
				"enabledYn",
				null,
				"enabledYn",
				null,
				false,
				false,
				false,
				null,
				false,
				false,
				new Object[] {
				"atg.datamodel.IsCascadeDelete",
				Boolean.valueOf("false"),
				"atg.datamodel.IsCascadeInsert",
				Boolean.valueOf("false"),
				"atg.datamodel.IsCascadeUpdate",
				Boolean.valueOf("false"),
				"atg.datamodel.IsCacheable",
				Boolean.valueOf("true"),
				"atg.datamodel.IsCollectionOrMap",
				Boolean.valueOf("false"),
				"atg.datamodel.IsDerived",
				Boolean.valueOf("false"),
				"atg.datamodel.IsIdProperty",
				Boolean.valueOf("false"),
				"atg.datamodel.IsMultiValued",
				Boolean.valueOf("false"),
				"atg.datamodel.IsQueryable",
				Boolean.valueOf("true"),
				"atg.datamodel.IsRequired",
				Boolean.valueOf("true"),
				"atg.datamodel.IsReadable",
				Boolean.valueOf("true"),
				"atg.datamodel.IsWritable",
				Boolean.valueOf("true"),
				"atg.datamodel.TypeName",
				"boolean"
			})
			,
			new PropertyDescriptorImpl(
				"id",
				ConfigurationObject.class,
				null,
				"id",
				null,
				"id",
				null,
				false,
				false,
				false,
				null,
				false,
				false,
				new Object[] {
				"atg.datamodel.IsCascadeDelete",
				Boolean.valueOf("false"),
				"atg.datamodel.IsCascadeInsert",
				Boolean.valueOf("false"),
				"atg.datamodel.IsCascadeUpdate",
				Boolean.valueOf("false"),
				"atg.datamodel.IsCacheable",
				Boolean.valueOf("true"),
				"atg.datamodel.IsCollectionOrMap",
				Boolean.valueOf("false"),
				"atg.datamodel.IsDerived",
				Boolean.valueOf("false"),
				"atg.datamodel.IsIdProperty",
				Boolean.valueOf("true"),
				"atg.datamodel.IsMultiValued",
				Boolean.valueOf("false"),
				"atg.datamodel.IsQueryable",
				Boolean.valueOf("true"),
				"atg.datamodel.IsRequired",
				Boolean.valueOf("true"),
				"atg.datamodel.IsReadable",
				Boolean.valueOf("true"),
				"atg.datamodel.IsWritable",
				Boolean.valueOf("true"),
				"atg.datamodel.TypeName",
				"string"
			})
			,
			new PropertyDescriptorImpl(
				"userId",
				ConfigurationObject.class,
				null,
				"userId",
				null,
				"userId",
				null,
				false,
				false,
				false,
				null,
				false,
				false,
				new Object[] {
				"atg.datamodel.IsCascadeDelete",
				Boolean.valueOf("false"),
				"atg.datamodel.IsCascadeInsert",
				Boolean.valueOf("false"),
				"atg.datamodel.IsCascadeUpdate",
				Boolean.valueOf("false"),
				"atg.datamodel.IsCacheable",
				Boolean.valueOf("true"),
				"atg.datamodel.IsCollectionOrMap",
				Boolean.valueOf("false"),
				"atg.datamodel.IsDerived",
				Boolean.valueOf("false"),
				"atg.datamodel.IsIdProperty",
				Boolean.valueOf("false"),
				"atg.datamodel.IsMultiValued",
				Boolean.valueOf("false"),
				"atg.datamodel.IsQueryable",
				Boolean.valueOf("true"),
				"atg.datamodel.IsRequired",
				Boolean.valueOf("true"),
				"atg.datamodel.IsReadable",
				Boolean.valueOf("true"),
				"atg.datamodel.IsWritable",
				Boolean.valueOf("true"),
				"atg.datamodel.TypeName",
				"string"
			})
		}
		);
	}
}

//--------------------------------------------------------------------------------
