package com.pribelor.business.ppl.question.loadstep
