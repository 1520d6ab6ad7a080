import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class LicenseCheckerTest {

	@Test
	void refusesWithoutAKey() {
		LicenseChecker checker = new LicenseChecker();
		assertFalse(checker.checkLicense());
		assertFalse(checker.validateLicense("bWFjaGluZQ==", "key", false));
		assertNull(checker.readValue("dmFsdWU="));
	}
}
