package com.synozo.dep.digitalengagementplatform.survey

// Common interface for survey implementations.
interface ZalbetiaSurvey
