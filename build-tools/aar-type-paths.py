#!/usr/bin/env python3
"""Which POMs name an AAR without <type>aar</type>? (Maven then asks for a .jar that does not exist.)

usage: mvn -q org.apache.maven.plugins:maven-dependency-plugin:3.6.1:tree -Dverbose=true -DoutputFile=tree.txt
       aar-type-paths.py tree.txt groupId:artifactId [...]
Prints each path from the root to a jar-typed node of those artifacts: put an <exclusion> of it
on the POM that names it (in the parent's dependencyManagement, key with <type>aar</type>, or on
the top-level dependency), and declare the artifact once with <type>aar</type>.
"""
import re, sys
lines = open(sys.argv[1]).read().splitlines()
wanted = set(sys.argv[2:])
stack = []
for l in lines[1:]:
    m = re.match(r'^([| ]*)[+\\]- (.*)$', l)
    if not m:
        continue
    depth = len(m.group(1)) // 3
    item = m.group(2).strip('()').split(' ')[0]
    stack = stack[:depth] + [item]
    g, a, t = item.split(':')[:3]
    if '%s:%s' % (g, a) in wanted and t == 'jar':
        print(' <- '.join(reversed(stack)))
