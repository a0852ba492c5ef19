/*
 * Tests the validation tags. Validator tags nested in an input, inside a validation block, each
 * add a check to one validatePage script. validationI18n writes the messages for a locale,
 * validationMessage writes the span that shows a message, and validationTrigger stores the call
 * that starts validation. Each test gets a new current request and Page, which are cleared
 * afterwards.
 */
package atg.web.taglib.ui.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.Tags.run;
import static testsupport.Tags.tag;

import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import javax.servlet.jsp.tagext.Tag;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testsupport.Tags.Page;
import testsupport.Web;

/** The validation tags write the page's validation script, its messages and its trigger. */
class ValidationTagsTest {
  /**
   * A new Page for each test, so output and attributes never mix between tests.
   */
  private Page mPage;

  @BeforeEach
  void page() {
    Web.nucleus();
    DynamoHttpServletRequest request = Web.dynamoRequest();
    // The tags read the current request, for example for the user's locale, so it is set before
    // any tag runs.
    ServletUtil.setCurrentRequest(request);
    mPage = new Page(request);
  }

  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  @Test
  void validationBlockWritesTheScriptOfItsFields() throws Exception {
    Tag validation = tag("validation", null, mPage);
    run(validation, () -> {
      Tag input = tag("textBoxValidationInput", validation, mPage, "fieldId", "email", "fieldName", "E-mail");
      run(input, () -> {
        // allowWhitespace is passed through as the literal false in the generated call.
        run(tag("requiredFieldValidator", input, mPage, "allowWhitespace", "false"));
        run(tag("emailValidator", input, mPage));
        run(tag("dateValidator", input, mPage));
      });
    });
    // The same result check follows every validator, once for each of the three.
    String test = "  atgValidation_testValidationResult(\"email\", \"E-mail\", validationResult);\n  \n";
    assertEquals("<script type=\"text/javascript\">\n"
        + "window.validatePage = function() {\n"
        + "  atgValidation_initValidationObjects();\n"
        + "  var inputValue = null;\n"
        + "\n  \n"
        + "  validationInputObject = atgCommon_findElementById(\"email\");\n"
        + "  if (validationInputObject != null) {\n"
        + "  inputValue = atgValidation_escapeQuotes(validationInputObject.value);\n"
        + "validationResult = eval(\"atgValidation_validateRequiredField('\" + inputValue + \"',false)\");\n" + test
        + "validationResult = eval(\"atgValidation_validateEmailAddress('\" + inputValue + \"')\");\n" + test
        // the date pattern of the user's locale (en_US), then the field whose year to convert
        + "validationResult = eval(\"atgValidation_validateDate('\" + inputValue + \"','M/d/yy','email')\");\n" + test
        + "  }\n\n"
        + "\n  return isSuccess;\n}\n</script>\n", mPage.out.toString());
  }

  @Test
  void messagesSlotAndTrigger() throws Exception {
    run(tag("validationI18n", null, mPage, "localeName", "en_US"));
    String messages = mPage.out.toString();
    assertTrue(messages.startsWith("\n<script type=\"text/javascript\">\nvalidationCode = {\n  requiredField: \"is required.\",\n"), messages);
    assertTrue(messages.endsWith(",\n  date: \"is not a valid date.\"\n}\n</script>\n\n"), messages);
    // with no locale given, the request's
    mPage.out.setLength(0);
    // With no locale name the request's locale, en_US, is used, so the output matches the explicit
    // en_US output.
    run(tag("validationI18n", null, mPage));
    assertEquals(messages, mPage.out.toString());

    mPage.out.setLength(0);
    run(tag("validationMessage", null, mPage, "id", "email", "css", "error"));
    // With no id the span is named page_message. An unset css renders as "null", and isHidden
    // false drops display:none.
    run(tag("validationMessage", null, mPage, "isHidden", "false"));
    assertEquals("\n<span id=\"email_message\" class=\"error\" style=\"display:none\"></span>\n\n"
        + "\n<span id=\"page_message\" class=\"null\"></span>\n\n", mPage.out.toString());

    run(tag("validationTrigger", null, mPage, "id", "onSubmit"));
    // The trigger writes nothing: it stores the call in the page attribute named by its id.
    assertEquals("return validatePage();", mPage.attributes.get("onSubmit"));
  }
}
